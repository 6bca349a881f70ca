/*
 * Lifecycle-bound location contract. Once it is added as a lifecycle observer, the annotations
 * start updates on ON_RESUME and stop them on ON_PAUSE. checkLocationSettings reports its outcome
 * asynchronously through the callback.
 */
package com.quavedor.location

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

interface LocationLifecycleObserver: LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startLocationUpdates()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopLocationUpdates()

    fun checkLocationSettings(
        shouldResolve: Boolean,
        callback: (LocationResolution) -> Unit
    )
}
