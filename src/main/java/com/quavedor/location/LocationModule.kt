/*
 * Dagger provider methods: one exposes LocationSettingsResolver as the ResolvableErrorSource, the
 * other wraps GMSLocationEngineFactory2 in LocationEngineFactoryImpl.
 */
package com.quavedor.location

import com.quavedor.location.gms.GMSLocationEngineFactory2
import com.quavedor.location.gms.LocationSettingsResolver
import dagger.Provides

object LocationModule {

    @Provides
    fun toResolvableErrorProvider(
        gmsResolvableLocationSettingsErrorProvider: LocationSettingsResolver
    ): ResolvableErrorSource {
        // The same instance is returned, so LocationSettingsResolver must itself implement
        // ResolvableErrorSource.
        return gmsResolvableLocationSettingsErrorProvider
    }

    @Provides
    fun createFactory(engine: GMSLocationEngineFactory2): LocationEngineFactory {
        return LocationEngineFactoryImpl(engine)
    }
}
