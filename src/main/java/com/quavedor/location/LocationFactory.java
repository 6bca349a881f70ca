/*
 * Builds a LocationRepository from a permission checker and a resolvable error source, each taken
 * from its own provider. get() pulls both providers and constructs a new repository on every call.
 * LocationComponent wraps this factory in DoubleCheck, so there it runs once per component.
 */
package com.quavedor.location;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationFactory implements Factory<LocationRepository> {
    private final Provider<LocationPermissionChecker> storeProvider;
    private final Provider<ResolvableErrorSource> sourceProvider;

    public LocationFactory(Provider<LocationPermissionChecker> storeProvider, Provider<ResolvableErrorSource> sourceProvider) {
        this.storeProvider = storeProvider;
        this.sourceProvider = sourceProvider;
    }

    public static LocationFactory create(Provider<LocationPermissionChecker> storeProvider, Provider<ResolvableErrorSource> sourceProvider) {
        return new LocationFactory(storeProvider, sourceProvider);
    }

    public static LocationRepository newInstance(LocationPermissionChecker locationPermissionChecker, ResolvableErrorSource resolvableErrorSource) {
        return new LocationRepository(locationPermissionChecker, resolvableErrorSource);
    }

    @Override // javax.inject.Provider
    public LocationRepository get() {
        // The checker is fetched before the error source. Behind SingleCheck the checker may be a
        // reused instance, while the error source comes straight from ClientFactory.
        return newInstance(this.storeProvider.get(), this.sourceProvider.get());
    }
}
