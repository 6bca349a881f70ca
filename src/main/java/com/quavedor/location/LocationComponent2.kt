/*
 * Abstract location dependency component. It is created from a CoreComponent and an
 * ErrorTrackerComponent, injects LocationFragment, and exposes the LocationRepository.
 */
package com.quavedor.location

import app.core.CoreComponent
import com.quavedor.common.error.ErrorTrackerComponent

abstract class LocationComponent2 {
    interface LocationComponentFactory {
        fun create(
            coreComponent: CoreComponent,
            errorTrackerComponent: ErrorTrackerComponent
        ): LocationComponent2
    }

    abstract fun inject(fragment: LocationFragment)

    companion object {
        // Custom getter, so each access calls LocationComponent.builder() again.
        val factory: LocationComponentFactory get() = LocationComponent.builder()
    }

    abstract val repository: LocationRepository
}
