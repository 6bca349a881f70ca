/*
 * Produces a LocationReceiver by passing a repository from the provider to
 * LocationReceiverFactory.INSTANCE.createReceiver, and throws NullPointerException if that returns
 * null. Each get() builds a new receiver, which LocationComponent caches with DoubleCheck.
 */
package com.quavedor.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerFactory implements Factory<LocationReceiver> {
    private final Provider<LocationRepository> locationProvider;

    public ManagerFactory(Provider<LocationRepository> locationProvider) {
        this.locationProvider = locationProvider;
    }

    public static ManagerFactory create(Provider<LocationRepository> locationProvider) {
        return new ManagerFactory(locationProvider);
    }

    public static LocationReceiver provideManager(LocationRepository locationRepository) {
        return Preconditions.checkNotNullFromProvides(LocationReceiverFactory.INSTANCE.createReceiver(locationRepository));
    }

    @Override // javax.inject.Provider
    public LocationReceiver get() {
        return provideManager(this.locationProvider.get());
    }
}
