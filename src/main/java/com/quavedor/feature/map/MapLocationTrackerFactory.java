/*
 * Builds MapTargetResolver objects from a RentalSystemStore and a LocationRepository; get()
 * resolves the two providers in that order on each call, and newInstance() forwards them to the
 * constructor.
 */
package com.quavedor.feature.map;

import app.di.location.RentalSystemStore;
import com.quavedor.location.LocationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MapLocationTrackerFactory implements Factory<MapTargetResolver> {
  private final Provider<RentalSystemStore> repository;

  private final Provider<LocationRepository> locationProvider;

  public MapLocationTrackerFactory(Provider<RentalSystemStore> repository,
      Provider<LocationRepository> locationProvider) {
    this.repository = repository;
    this.locationProvider = locationProvider;
  }

  public static MapLocationTrackerFactory create(Provider<RentalSystemStore> repository,
      Provider<LocationRepository> locationProvider) {
    return new MapLocationTrackerFactory(repository, locationProvider);
  }

  /**
   * MapPresenterFactory takes an object of this type as its locationTracker input.
   */
  public static MapTargetResolver newInstance(RentalSystemStore repository,
      LocationRepository locationProvider) {
    return new MapTargetResolver(repository, locationProvider);
  }

  @Override
  public MapTargetResolver get() {
    // Both providers are resolved before construction; if either throws, no resolver is built.
    return newInstance(repository.get(), locationProvider.get());
  }
}
