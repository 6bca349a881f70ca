package com.quavedor.feature.map.rental.status;

import app.di.location.RentalSystemStore;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new RouteRepository from a RentalSystemStore and a RouteRepository fetched
 * at that call.
 */
public final class StatusFactory implements Factory<RouteRepository> {
  private final Provider<RentalSystemStore> statusProvider;

  private final Provider<app.directions.RouteRepository> settingsProvider;

  public StatusFactory(Provider<RentalSystemStore> statusProvider,
      Provider<app.directions.RouteRepository> settingsProvider) {
    this.statusProvider = statusProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RouteRepository get() {
    return newInstance(statusProvider.get(), settingsProvider.get());
  }

  public static StatusFactory create(Provider<RentalSystemStore> statusProvider,
      Provider<app.directions.RouteRepository> settingsProvider) {
    return new StatusFactory(statusProvider, settingsProvider);
  }

  /**
   * Here statusProvider and settingsProvider are plain instances. Their order matches the
   * RouteRepository constructor.
   */
  public static RouteRepository newInstance(RentalSystemStore statusProvider,
      app.directions.RouteRepository settingsProvider) {
    return new RouteRepository(statusProvider, settingsProvider);
  }
}
