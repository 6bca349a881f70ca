/*
 * Contract for building a lifecycle-aware location engine that reports location fixes and
 * availability changes through callbacks.
 */
package com.quavedor.location

import android.app.Activity
import android.location.Location

interface LocationEngineFactory {
    fun createEngine(
        activity: Activity,
        locationCallback: (Location?) -> Unit,
        locationAvailabilityChange: (Boolean) -> Unit
    ): LocationLifecycleObserver
}
