/*
 * Builds a VehicleMapPresenter from location, route, rental-system, zoom-target, hub-zone and
 * zone-incentive collaborators. The HubZoneRequester is the type DelegateFactory makes, and the
 * ZoneIncentiveDataProvider is the type ModuleBinderFactory makes, so the presenter sits
 * downstream of both zone chains. get() resolves all six providers at call time and builds a new
 * presenter each time.
 */
package com.quavedor.feature.map.state;

import com.quavedor.feature.map.ZoomTargetRelay;
import com.quavedor.feature.map.rental.status.RouteRepository;
import com.quavedor.feature.map.di.rental.HubZoneRequester;
import com.quavedor.feature.map.di.rental.ZoneIncentiveDataProvider;
import com.quavedor.location.LocationRepository;
import app.di.location.RentalSystemStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<VehicleMapPresenter> {
  private final Provider<LocationRepository> locationProvider;

  /**
   * Supplies the RouteRepository, the second constructor argument.
   */
  private final Provider<RouteRepository> mapRepositoryProvider;

  private final Provider<RentalSystemStore> systemStoreProvider;

  /**
   * Supplies the ZoomTargetRelay, the fourth argument.
   */
  private final Provider<ZoomTargetRelay> filterProvider;

  /**
   * Supplies the HubZoneRequester, the fifth argument.
   */
  private final Provider<HubZoneRequester> stateProvider;

  /**
   * Supplies the ZoneIncentiveDataProvider, the last argument.
   */
  private final Provider<ZoneIncentiveDataProvider> actionProvider;

  public PresenterFactory(Provider<LocationRepository> locationProvider,
      Provider<RouteRepository> mapRepositoryProvider, Provider<RentalSystemStore> systemStoreProvider,
      Provider<ZoomTargetRelay> filterProvider, Provider<HubZoneRequester> stateProvider,
      Provider<ZoneIncentiveDataProvider> actionProvider) {
    this.locationProvider = locationProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
    this.systemStoreProvider = systemStoreProvider;
    this.filterProvider = filterProvider;
    this.stateProvider = stateProvider;
    this.actionProvider = actionProvider;
  }

  public static PresenterFactory create(Provider<LocationRepository> locationProvider,
      Provider<RouteRepository> mapRepositoryProvider, Provider<RentalSystemStore> systemStoreProvider,
      Provider<ZoomTargetRelay> filterProvider, Provider<HubZoneRequester> stateProvider,
      Provider<ZoneIncentiveDataProvider> actionProvider) {
    return new PresenterFactory(locationProvider, mapRepositoryProvider, systemStoreProvider, filterProvider, stateProvider, actionProvider);
  }

  public static VehicleMapPresenter newInstance(LocationRepository locationRepository,
      RouteRepository routeRepository, RentalSystemStore rentalSystemStore,
      ZoomTargetRelay zoomTargetRelay, HubZoneRequester hubZoneRequester,
      ZoneIncentiveDataProvider zoneIncentiveDataProvider) {
    // Arguments are passed by position in the order of the VehicleMapPresenter constructor, so
    // keep newInstance, create and get in step with it.
    return new VehicleMapPresenter(locationRepository, routeRepository, rentalSystemStore, zoomTargetRelay, hubZoneRequester, zoneIncentiveDataProvider);
  }

  @Override
  public VehicleMapPresenter get() {
    // Each provider's get() runs once per call, left to right, before the presenter is
    // constructed.
    return newInstance(locationProvider.get(), mapRepositoryProvider.get(), systemStoreProvider.get(), filterProvider.get(), stateProvider.get(), actionProvider.get());
  }
}
