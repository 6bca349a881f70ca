/*
 * Produces an IncentiveZoneSelector by calling createIncentiveZoneController on a held
 * IncentiveZoneFactory with a VehicleSelectedController, a LocationRepository and a BaseConfig.
 * get() looks up these three from their providers only when it runs, so each call uses whatever
 * those providers return at that moment.
 */
package com.quavedor.feature.map.di.rental;

import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedController;
import com.quavedor.location.LocationRepository;
import app.config.map.BaseConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModuleProviderFactory implements Factory<IncentiveZoneSelector> {
  /**
   * Held directly rather than through a Provider, so every get() goes through this one factory
   * object.
   */
  private final IncentiveZoneFactory incentiveZoneFactory;

  private final Provider<VehicleSelectedController> vehicleProvider;

  private final Provider<LocationRepository> locationProvider;

  /**
   * Yields the BaseConfig, the last argument to createIncentiveZoneController.
   */
  private final Provider<BaseConfig> resourceProvider;

  public ModuleProviderFactory(IncentiveZoneFactory incentiveZoneFactory,
      Provider<VehicleSelectedController> vehicleProvider, Provider<LocationRepository> locationProvider,
      Provider<BaseConfig> resourceProvider) {
    this.incentiveZoneFactory = incentiveZoneFactory;
    this.vehicleProvider = vehicleProvider;
    this.locationProvider = locationProvider;
    this.resourceProvider = resourceProvider;
  }

  public static ModuleProviderFactory create(IncentiveZoneFactory incentiveZoneFactory,
      Provider<VehicleSelectedController> vehicleProvider, Provider<LocationRepository> locationProvider,
      Provider<BaseConfig> resourceProvider) {
    return new ModuleProviderFactory(incentiveZoneFactory, vehicleProvider, locationProvider, resourceProvider);
  }

  public static IncentiveZoneSelector newInstance(IncentiveZoneFactory incentiveZoneFactory,
      VehicleSelectedController vehicleSelectedController, LocationRepository locationRepository,
      BaseConfig baseConfig) {
    // The returned IncentiveZoneSelector is the input that ModuleBinderFactory needs to build a
    // ZoneIncentiveDataProvider.
    return incentiveZoneFactory.createIncentiveZoneController(vehicleSelectedController, locationRepository, baseConfig);
  }

  @Override
  public IncentiveZoneSelector get() {
    return newInstance(incentiveZoneFactory, vehicleProvider.get(), locationProvider.get(), resourceProvider.get());
  }
}
