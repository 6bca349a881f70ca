/*
 * Builds a VehicleMapDataLoader, the loader that ControllerFactory then hands to
 * BrowsingMapController. It gathers nine collaborators from their providers at get() time:
 * vehicles, rental systems, vehicle models, availability, incentives, connectivity, user session,
 * configuration and BaseConfig. These are passed by position to the VehicleMapDataLoader
 * constructor. No result is stored, so each get() returns a new loader.
 */
package com.quavedor.feature.map.state;

import com.quavedor.common.ConnectivityMonitor;
import com.quavedor.session.UserSessionStateRepository;
import app.config.map.BaseConfig;
import app.configuration.ConfigurationRepository;
import app.configuration.VehicleModelRepository;
import app.incentives.IncentivesApi;
import app.di.location.AvailabilitySource;
import app.di.location.RentalSystemStore;
import f.c.t0.provider.VehicleRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<VehicleMapDataLoader> {
  /**
   * Supplies the VehicleRepository, the first constructor argument.
   */
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  /**
   * Supplies the RentalSystemStore, the second argument.
   */
  private final Provider<RentalSystemStore> settingsProvider;

  private final Provider<VehicleModelRepository> vehicleModelRepositoryProvider;

  /**
   * Supplies the AvailabilitySource, the fourth argument.
   */
  private final Provider<AvailabilitySource> preferencesProvider;

  /**
   * Supplies the IncentivesApi, the fifth argument.
   */
  private final Provider<IncentivesApi> databaseProvider;

  /**
   * Supplies the ConnectivityMonitor, the sixth argument.
   */
  private final Provider<ConnectivityMonitor> appContextProvider;

  /**
   * Supplies the UserSessionStateRepository, the seventh argument.
   */
  private final Provider<UserSessionStateRepository> sessionProvider;

  /**
   * Supplies the ConfigurationRepository, the eighth argument.
   */
  private final Provider<ConfigurationRepository> cacheProvider;

  /**
   * Supplies the BaseConfig, the last argument.
   */
  private final Provider<BaseConfig> resourceProvider;

  public ServiceFactory(Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<RentalSystemStore> settingsProvider,
      Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
      Provider<AvailabilitySource> preferencesProvider, Provider<IncentivesApi> databaseProvider,
      Provider<ConnectivityMonitor> appContextProvider, Provider<UserSessionStateRepository> sessionProvider,
      Provider<ConfigurationRepository> cacheProvider, Provider<BaseConfig> resourceProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.vehicleModelRepositoryProvider = vehicleModelRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
    this.appContextProvider = appContextProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.resourceProvider = resourceProvider;
  }

  public static ServiceFactory create(Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<RentalSystemStore> settingsProvider,
      Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
      Provider<AvailabilitySource> preferencesProvider, Provider<IncentivesApi> databaseProvider,
      Provider<ConnectivityMonitor> appContextProvider, Provider<UserSessionStateRepository> sessionProvider,
      Provider<ConfigurationRepository> cacheProvider, Provider<BaseConfig> resourceProvider) {
    // Only forwards the providers to the constructor, so none of them is called until get() runs.
    return new ServiceFactory(vehicleRepositoryProvider, settingsProvider, vehicleModelRepositoryProvider, preferencesProvider, databaseProvider, appContextProvider, sessionProvider, cacheProvider, resourceProvider);
  }

  public static VehicleMapDataLoader newInstance(VehicleRepository vehicleRepository,
      RentalSystemStore rentalSystemStore,
      VehicleModelRepository vehicleModelRepository, AvailabilitySource availabilitySource,
      IncentivesApi incentivesApi, ConnectivityMonitor connectivityMonitor,
      UserSessionStateRepository userSessionStateRepository, ConfigurationRepository configurationRepository,
      BaseConfig baseConfig) {
    // Argument order mirrors the VehicleMapDataLoader constructor. Adding or reordering a
    // dependency there means updating the fields, constructor, create, newInstance and get
    // together.
    return new VehicleMapDataLoader(vehicleRepository, rentalSystemStore, vehicleModelRepository, availabilitySource, incentivesApi, connectivityMonitor, userSessionStateRepository, configurationRepository, baseConfig);
  }

  @Override
  public VehicleMapDataLoader get() {
    // The nine providers are called left to right, once each; if any throws, the rest are skipped
    // and no loader is built.
    return newInstance(vehicleRepositoryProvider.get(), settingsProvider.get(), vehicleModelRepositoryProvider.get(), preferencesProvider.get(), databaseProvider.get(), appContextProvider.get(), sessionProvider.get(), cacheProvider.get(), resourceProvider.get());
  }
}
