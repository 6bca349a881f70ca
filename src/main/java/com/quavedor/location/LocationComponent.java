/*
 * Wires the location object graph from a core component and an error-tracker component, and
 * injects LocationFragment. initialize() builds a chain of providers once: context, then
 * permission checker and settings resolver, then error source, repository and receiver. The
 * receiver, error tracker and analytics then feed the engine factory. inject() sets the fragment's
 * analytics and an engine factory drawn from that chain, and getRepository() returns the
 * repository cached in the same chain.
 */
package com.quavedor.location;

import android.content.Context;
import analytics.tracking.Analytics;
import com.quavedor.common.error.ErrorTracker;
import com.quavedor.common.error.ErrorTrackerComponent;
import com.quavedor.location.gms.GMSLocationEngineFactory;
import com.quavedor.location.gms.GMSLocationEngineFactory2;
import com.quavedor.location.gms.GMSLocationEngineModule;
import com.quavedor.location.gms.LocationSettingsResolver;
import com.quavedor.location.gms.GMSContextProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import javax.inject.Provider;

public final class LocationComponent extends LocationComponent2 {
    private Provider<Context> contextProvider;
    private Provider<LocationRepository> locationProvider;
    private Provider<LocationSettingsResolver> clientProvider;
    private Provider<ErrorTracker> errorHandlerProvider;
    private Provider<ResolvableErrorSource> sourceProvider;
    private Provider<LocationPermissionChecker> storeProvider;
    private Provider<Analytics> sessionProvider;
    /**
     * Kept after construction because injectMembers reads analytics from it directly on each
     * injection, rather than through sessionProvider.
     */
    private final app.core.CoreComponent parentComponent;
    private GMSLocationEngineFactory gmsModule;
    private Provider<GMSLocationEngineFactory2> serviceProvider;
    private Provider<LocationReceiver> managerProvider;

    @Override // AbstractLocationComponent
    public void inject(LocationFragment locationFragment) {
        injectMembers(locationFragment);
    }

    public static LocationComponent2.LocationComponentFactory builder() {
        return new Builder();
    }
    /**
     * Private, so instances come only from Builder.create, which has already null-checked both
     * components.
     */
    private LocationComponent(app.core.CoreComponent coreComponent, ErrorTrackerComponent errorTrackerComponent) {
        this.parentComponent = coreComponent;
        initialize(coreComponent, errorTrackerComponent);
    }
    /**
     * Order matters here. Each provider is built from fields assigned on earlier lines, so moving
     * a line above one it reads would pass a null provider to the factory and fail on the first
     * get(). Scoping differs by link: the permission checker uses SingleCheck (cached without
     * locking), and the repository and receiver use DoubleCheck (cached once, thread-safe). The
     * resolver and error source are unscoped, but since the repository is cached, the error source
     * is fetched only once per component.
     */
    private void initialize(final app.core.CoreComponent coreComponent, final ErrorTrackerComponent errorTrackerComponent) {
        this.contextProvider = new ContextProvider(coreComponent);
        this.storeProvider = SingleCheck.provider(StoreFactory.create(this.contextProvider));
        this.clientProvider = GMSContextProvider.create(this.contextProvider);
        this.sourceProvider = ClientFactory.create(this.clientProvider);
        this.locationProvider = DoubleCheck.provider(LocationFactory.create(this.storeProvider, this.sourceProvider));
        this.managerProvider = DoubleCheck.provider(ManagerFactory.create(this.locationProvider));
        this.errorHandlerProvider = new ErrorHandlerProvider(errorTrackerComponent);
        this.sessionProvider = new SessionProvider(coreComponent);
        this.gmsModule = GMSLocationEngineFactory.create(this.managerProvider, this.errorHandlerProvider, this.sessionProvider);
        this.serviceProvider = GMSLocationEngineModule.create(this.gmsModule);
    }
    /**
     * Runs on every inject(). Analytics is pulled from the core component and null-checked, and
     * createService runs again for each fragment.
     */
    private LocationFragment injectMembers(LocationFragment locationFragment) {
        LocationInjector.setSession(locationFragment, Preconditions.checkNotNullFromComponent(this.parentComponent.getAnalytics()));
        LocationInjector.setService(locationFragment, createService());
        return locationFragment;
    }
    /**
     * Passes whatever serviceProvider yields through ServiceFactory, which throws if the resulting
     * factory is null.
     */
    private LocationEngineFactory createService() {
        return ServiceFactory.provideService(this.serviceProvider.get());
    }

    @Override // AbstractLocationComponent
    public LocationRepository getRepository() {
        return this.locationProvider.get();
    }

    private static final class Builder implements LocationComponent2.LocationComponentFactory {
        private Builder() {
        }

        @Override // AbstractLocationComponent.LocationComponentFactory
        public LocationComponent2 create(app.core.CoreComponent coreComponent, ErrorTrackerComponent errorTrackerComponent) {
            Preconditions.checkNotNull(coreComponent);
            Preconditions.checkNotNull(errorTrackerComponent);
            return new LocationComponent(coreComponent, errorTrackerComponent);
        }
    }

    /**
     * Each of the three adapters below reads its parent component on every get() and throws
     * NullPointerException if the parent returns null. None of them caches.
     */
    private static class ContextProvider implements Provider<Context> {
        private final app.core.CoreComponent parentComponent;
        ContextProvider(app.core.CoreComponent coreComponent) {
            this.parentComponent = coreComponent;
        }

        @Override // javax.inject.Provider
        public Context get() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.getContext());
        }
    }

    private static class ErrorHandlerProvider implements Provider<ErrorTracker> {
        private final ErrorTrackerComponent errorModule;
        ErrorHandlerProvider(ErrorTrackerComponent errorTrackerComponent) {
            this.errorModule = errorTrackerComponent;
        }

        @Override // javax.inject.Provider
        public ErrorTracker get() {
            return Preconditions.checkNotNullFromComponent(this.errorModule.errorTracker());
        }
    }

    private static class SessionProvider implements Provider<Analytics> {
        private final app.core.CoreComponent parentComponent;
        SessionProvider(app.core.CoreComponent coreComponent) {
            this.parentComponent = coreComponent;
        }

        @Override // javax.inject.Provider
        public Analytics get() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.getAnalytics());
        }
    }
}
