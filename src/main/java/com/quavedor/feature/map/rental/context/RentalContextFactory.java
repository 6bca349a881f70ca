/*
 * Builds a LockedVehicleSharedLogic from a location repository, a location permission checker, a
 * RentalCache and a base config. get() resolves the four stored providers at call time and passes
 * the values to newInstance, which calls the constructor in the same order. create() just wraps
 * the providers without calling them.
 */
package com.quavedor.feature.map.rental.context;

import app.config.map.BaseConfig;

import com.quavedor.location.LocationPermissionChecker;
import com.quavedor.location.LocationRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RentalContextFactory implements Factory<LockedVehicleSharedLogic> {
  private final Provider<LocationRepository> locationProvider;

  private final Provider<LocationPermissionChecker> sessionProvider;

  private final Provider<RentalCache> cacheProvider;

  private final Provider<BaseConfig> helperProvider;

  public RentalContextFactory(
      Provider<LocationRepository> locationProvider, Provider<LocationPermissionChecker> sessionProvider,
      Provider<RentalCache> cacheProvider, Provider<BaseConfig> helperProvider) {
    this.locationProvider = locationProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public LockedVehicleSharedLogic get() {
    // Nothing is cached here, so each call builds a new LockedVehicleSharedLogic from whatever the
    // providers return at that moment.
    return newInstance(locationProvider.get(), sessionProvider.get(), cacheProvider.get(), helperProvider.get());
  }

  public static RentalContextFactory create(
      Provider<LocationRepository> locationProvider, Provider<LocationPermissionChecker> sessionProvider,
      Provider<RentalCache> cacheProvider, Provider<BaseConfig> helperProvider) {
    return new RentalContextFactory(locationProvider, sessionProvider, cacheProvider, helperProvider);
  }

  /**
   * Takes resolved instances; the parameter named sessionRepository is the permission checker and
   * goes second.
   */
  public static LockedVehicleSharedLogic newInstance(LocationRepository locationRepository,
      LocationPermissionChecker sessionRepository, RentalCache cache, BaseConfig helper) {
    return new LockedVehicleSharedLogic(locationRepository, sessionRepository, cache, helper);
  }
}
