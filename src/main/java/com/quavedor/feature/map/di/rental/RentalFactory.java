/*
 * Produces a HubZoneController by pulling a FlavorConfig, a VehicleSelectedController, a
 * SystemsRepository, a LocationRepository and a RemoteVariablesStore from their providers and
 * handing them to HubFeatureFactory.INSTANCE. Its output is the HubZoneController that
 * DelegateFactory takes to build a HubZoneRequester, so both go through the same singleton
 * factory.
 */
package com.quavedor.feature.map.di.rental;

import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedController;
import com.quavedor.location.LocationRepository;
import app.configuration.RemoteVariablesStore;
import app.config.FlavorConfig;
import app.systems.SystemsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RentalFactory implements Factory<HubZoneController> {
  /**
   * Supplies the FlavorConfig, the first argument to createHubZoneController.
   */
  private final Provider<FlavorConfig> apiProvider;

  private final Provider<VehicleSelectedController> vehicleProvider;

  private final Provider<SystemsRepository> systemsProvider;

  private final Provider<LocationRepository> locationProvider;

  /**
   * Supplies the RemoteVariablesStore, the last argument.
   */
  private final Provider<RemoteVariablesStore> networkProvider;

  public RentalFactory(Provider<FlavorConfig> apiProvider,
      Provider<VehicleSelectedController> vehicleProvider, Provider<SystemsRepository> systemsProvider,
      Provider<LocationRepository> locationProvider, Provider<RemoteVariablesStore> networkProvider) {
    this.apiProvider = apiProvider;
    this.vehicleProvider = vehicleProvider;
    this.systemsProvider = systemsProvider;
    this.locationProvider = locationProvider;
    this.networkProvider = networkProvider;
  }

  public static RentalFactory create(Provider<FlavorConfig> apiProvider,
      Provider<VehicleSelectedController> vehicleProvider, Provider<SystemsRepository> systemsProvider,
      Provider<LocationRepository> locationProvider, Provider<RemoteVariablesStore> networkProvider) {
    return new RentalFactory(apiProvider, vehicleProvider, systemsProvider, locationProvider, networkProvider);
  }

  public static HubZoneController newInstance(FlavorConfig flavorConfig,
      VehicleSelectedController vehicleSelectedController, SystemsRepository systemsRepository,
      LocationRepository locationRepository, RemoteVariablesStore remoteVariablesStore) {
    // Arguments go in the order createHubZoneController declares them, and this class adds no
    // checks of its own around the call.
    return HubFeatureFactory.INSTANCE.createHubZoneController(flavorConfig, vehicleSelectedController, systemsRepository, locationRepository, remoteVariablesStore);
  }

  @Override
  public HubZoneController get() {
    // Each call to get() resolves all five providers afresh, left to right, and keeps no reference
    // to the result.
    return newInstance(apiProvider.get(), vehicleProvider.get(), systemsProvider.get(), locationProvider.get(), networkProvider.get());
  }
}
