/*
 * Delegates engine creation to GMSLocationEngineFactory2, passing the activity and both callbacks
 * through unchanged.
 */
package com.quavedor.location

import android.app.Activity
import android.location.Location
import com.quavedor.location.gms.GMSLocationEngine
import com.quavedor.location.gms.GMSLocationEngineFactory2

class LocationEngineFactoryImpl(
    private val engine: GMSLocationEngineFactory2
) : LocationEngineFactory {

    /**
     * The return type is narrowed to GMSLocationEngine, which must therefore be a
     * LocationLifecycleObserver to satisfy the interface.
     */
    override fun createEngine(
        activity: Activity,
        locationCallback: (Location?) -> Unit,
        locationAvailabilityChange: (Boolean) -> Unit
    ): GMSLocationEngine {
        return engine.create(activity, locationCallback, locationAvailabilityChange)
    }
}
