/*
 * Creates CheckoutLocationProvider objects from an ElapsedTimer, a LocationRepository and a
 * RemoteVariablesStore, each drawn from its own provider. The constructor only stores the three
 * providers, and they are read only inside get(), so no dependency is resolved until an instance
 * is actually requested.
 */
package app.checkout;

import app.configuration.RemoteVariablesStore;
import com.quavedor.location.LocationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationStateFactory implements Factory<CheckoutLocationProvider> {
    private final Provider<LocationRepository> locationProvider;
    private final Provider<ElapsedTimer> stateProvider;
    private final Provider<RemoteVariablesStore> zoneProvider;

    public LocationStateFactory(Provider<ElapsedTimer> stateProvider, Provider<LocationRepository> locationProvider, Provider<RemoteVariablesStore> zoneProvider) {
        this.stateProvider = stateProvider;
        this.locationProvider = locationProvider;
        this.zoneProvider = zoneProvider;
    }

    public static LocationStateFactory create(Provider<ElapsedTimer> stateProvider, Provider<LocationRepository> locationProvider, Provider<RemoteVariablesStore> zoneProvider) {
        return new LocationStateFactory(stateProvider, locationProvider, zoneProvider);
    }

    public static CheckoutLocationProvider newInstance(ElapsedTimer elapsedTimer, LocationRepository locationRepository, RemoteVariablesStore remoteVariablesStore) {
        return new CheckoutLocationProvider(elapsedTimer, locationRepository, remoteVariablesStore);
    }

    @Override
    public CheckoutLocationProvider get() {
        // Provider calls run left to right, so the timer is resolved first. The argument order
        // follows newInstance's parameter list, not the order in which the fields are declared.
        return newInstance(this.stateProvider.get(), this.locationProvider.get(), this.zoneProvider.get());
    }
}
