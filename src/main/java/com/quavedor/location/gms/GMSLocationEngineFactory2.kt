/*
 * Builds GMSLocationEngine instances from an activity and two callbacks; implementations supply
 * the remaining constructor dependencies.
 */
package com.quavedor.location.gms

import android.app.Activity
import android.location.Location

interface GMSLocationEngineFactory2 {
    fun create(
            activity: Activity,
            locationCallback: (Location?) -> Unit,
            locationAvailabilityChange: (Boolean) -> Unit
    ): GMSLocationEngine
}
