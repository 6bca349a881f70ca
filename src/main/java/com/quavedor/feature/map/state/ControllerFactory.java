/*
 * Builds a BrowsingMapController from eight collaborators. These include the VehicleMapDataLoader
 * that ServiceFactory produces and the ZoneIncentiveDataProvider that ModuleBinderFactory
 * produces. get() resolves each provider in turn and passes the results by position to
 * newInstance, which calls the BrowsingMapController constructor directly. No instance is cached
 * here, so every get() yields a new controller.
 */
package com.quavedor.feature.map.state;

import com.quavedor.feature.map.di.rental.ZoneIncentiveDataProvider;
import com.quavedor.location.LocationRepository;
import app.config.map.BaseConfig;
import app.configuration.ConfigurationRepository;
import app.configuration.VehicleModelRepository;
import app.di.location.RentalSystemStore;
import app.checkout.ActivityController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ControllerFactory implements Factory<BrowsingMapController> {
  /**
   * Supplies the RentalSystemStore, the first constructor argument.
   */
  private final Provider<RentalSystemStore> configProvider;

  /**
   * Supplies the ActivityController, the second argument.
   */
  private final Provider<ActivityController> clientProvider;

  private final Provider<LocationRepository> locationProvider;

  /**
   * Supplies the VehicleMapDataLoader, the fourth argument.
   */
  private final Provider<VehicleMapDataLoader> handlerProvider;

  /**
   * Supplies the BaseConfig, the fifth argument.
   */
  private final Provider<BaseConfig> eventBusProvider;

  /**
   * Supplies the VehicleModelRepository.
   */
  private final Provider<VehicleModelRepository> prefsProvider;

  /**
   * Supplies the ConfigurationRepository.
   */
  private final Provider<ConfigurationRepository> cacheProvider;

  /**
   * Supplies the ZoneIncentiveDataProvider, the last constructor argument.
   */
  private final Provider<ZoneIncentiveDataProvider> stateProvider;

  public ControllerFactory(Provider<RentalSystemStore> configProvider,
      Provider<ActivityController> clientProvider, Provider<LocationRepository> locationProvider,
      Provider<VehicleMapDataLoader> handlerProvider, Provider<BaseConfig> eventBusProvider,
      Provider<VehicleModelRepository> prefsProvider, Provider<ConfigurationRepository> cacheProvider,
      Provider<ZoneIncentiveDataProvider> stateProvider) {
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
    this.locationProvider = locationProvider;
    this.handlerProvider = handlerProvider;
    this.eventBusProvider = eventBusProvider;
    this.prefsProvider = prefsProvider;
    this.cacheProvider = cacheProvider;
    this.stateProvider = stateProvider;
  }

  public static ControllerFactory create(Provider<RentalSystemStore> configProvider,
      Provider<ActivityController> clientProvider, Provider<LocationRepository> locationProvider,
      Provider<VehicleMapDataLoader> handlerProvider, Provider<BaseConfig> eventBusProvider,
      Provider<VehicleModelRepository> prefsProvider, Provider<ConfigurationRepository> cacheProvider,
      Provider<ZoneIncentiveDataProvider> stateProvider) {
    return new ControllerFactory(configProvider, clientProvider, locationProvider, handlerProvider, eventBusProvider, prefsProvider, cacheProvider, stateProvider);
  }

  public static BrowsingMapController newInstance(RentalSystemStore rentalSystemStore,
      ActivityController activityController, LocationRepository locationRepository,
      VehicleMapDataLoader vehicleMapDataLoader, BaseConfig baseConfig,
      VehicleModelRepository vehicleModelRepository, ConfigurationRepository configurationRepository,
      ZoneIncentiveDataProvider zoneIncentiveDataProvider) {
    // The eight arguments must stay in the order the BrowsingMapController constructor declares
    // them. Any change to that constructor needs the same change here, in create and in get.
    return new BrowsingMapController(rentalSystemStore, activityController, locationRepository, vehicleMapDataLoader, baseConfig, vehicleModelRepository, configurationRepository, zoneIncentiveDataProvider);
  }

  @Override
  public BrowsingMapController get() {
    // Providers are invoked left to right, and an exception from one stops the rest, so no
    // controller is made.
    return newInstance(configProvider.get(), clientProvider.get(), locationProvider.get(), handlerProvider.get(), eventBusProvider.get(), prefsProvider.get(), cacheProvider.get(), stateProvider.get());
  }
}
