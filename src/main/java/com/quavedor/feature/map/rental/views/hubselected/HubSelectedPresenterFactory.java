/*
 * Builds HubSelectedPresenter instances from six dependencies: a ReverseGeocoder, a
 * LocationRepository, a HubSelectedDataSource, a RouteRepository, an ActivityController and a
 * ReservationFlow. create and the constructor only store six providers; get() asks each one for a
 * value and forwards the values to newInstance, which calls the presenter's constructor. A caller
 * that already holds the values can call newInstance directly and skip the providers.
 */
package com.quavedor.feature.map.rental.views.hubselected;

import app.checkout.ActivityController;
import app.checkout.ReservationFlow;
import app.geocode.ReverseGeocoder;
import com.quavedor.feature.map.rental.status.RouteRepository;
import com.quavedor.location.LocationRepository;

public final class HubSelectedPresenterFactory implements dagger.internal.Factory<HubSelectedPresenter>
{
    /**
     * Field names differ from the types they supply; the constructor's parameter order, not the
     * names, decides which provider feeds which presenter argument.
     */
    private final javax.inject.Provider<ReverseGeocoder> eventBusProvider;
    private final javax.inject.Provider<LocationRepository> locationProvider;
    /**
     * Each get() pulls a new value from this provider, so whether presenters share a data source
     * depends only on what the provider returns.
     */
    private final javax.inject.Provider<HubSelectedDataSource> viewModelProvider;
    private final javax.inject.Provider<RouteRepository> geoProvider;
    private final javax.inject.Provider<ActivityController> trackerProvider;
    private final javax.inject.Provider<ReservationFlow> hubRepositoryProvider;

    public HubSelectedPresenterFactory(javax.inject.Provider<ReverseGeocoder> eventBusProvider,
                                       javax.inject.Provider<LocationRepository> locationProvider,
                                       javax.inject.Provider<HubSelectedDataSource> viewModelProvider,
                                       javax.inject.Provider<RouteRepository> geoProvider,
                                       javax.inject.Provider<ActivityController> trackerProvider,
                                       javax.inject.Provider<ReservationFlow> hubRepositoryProvider) {
        this.eventBusProvider = eventBusProvider;
        this.locationProvider = locationProvider;
        this.viewModelProvider = viewModelProvider;
        this.geoProvider = geoProvider;
        this.trackerProvider = trackerProvider;
        this.hubRepositoryProvider = hubRepositoryProvider;
    }

    public static HubSelectedPresenterFactory create(javax.inject.Provider<ReverseGeocoder> eventBusProvider,
                                                     javax.inject.Provider<LocationRepository> locationProvider,
                                                     javax.inject.Provider<HubSelectedDataSource> viewModelProvider,
                                                     javax.inject.Provider<RouteRepository> geoProvider,
                                                     javax.inject.Provider<ActivityController> trackerProvider,
                                                     javax.inject.Provider<ReservationFlow> hubRepositoryProvider) {
        return new HubSelectedPresenterFactory(eventBusProvider, locationProvider, viewModelProvider, geoProvider, trackerProvider, hubRepositoryProvider);
    }

    /**
     * The parameter order here must match the presenter constructor; all six types are distinct,
     * so swapping two arguments would fail to compile.
     */
    public static HubSelectedPresenter newInstance(ReverseGeocoder driverModeEventBus,
                                                   LocationRepository travelContext,
                                                   HubSelectedDataSource viewModel,
                                                   RouteRepository geoService,
                                                   ActivityController tracker,
                                                   ReservationFlow hubRepository) {
        return new HubSelectedPresenter(driverModeEventBus, travelContext, viewModel, geoService, tracker, hubRepository);
    }

    @Override
    public HubSelectedPresenter get() {
        // Providers are queried left to right, once each per call; no result is cached, so two
        // calls give two presenters built from whatever the providers return at that moment.
        return newInstance(eventBusProvider.get(),
                locationProvider.get(),
                viewModelProvider.get(),
                geoProvider.get(),
                trackerProvider.get(),
                hubRepositoryProvider.get());
    }
}
