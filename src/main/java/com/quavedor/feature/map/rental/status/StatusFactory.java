package com.quavedor.feature.map.rental.status;

import app.core.data.directions.RouteRepository;
import app.di.location.RentalSystemStore;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new StatusRepository from a RentalSystemStore and a RouteRepository fetched
 * at that call.
 */
public final class StatusFactory implements Factory<StatusRepository> {
  private final Provider<RentalSystemStore> statusProvider;

  private final Provider<RouteRepository> settingsProvider;

  public StatusFactory(Provider<RentalSystemStore> statusProvider,
      Provider<RouteRepository> settingsProvider) {
    this.statusProvider = statusProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public StatusRepository get() {
    return newInstance(statusProvider.get(), settingsProvider.get());
  }

  public static StatusFactory create(Provider<RentalSystemStore> statusProvider,
      Provider<RouteRepository> settingsProvider) {
    return new StatusFactory(statusProvider, settingsProvider);
  }

  /**
   * Here statusProvider and settingsProvider are plain instances. Their order matches the
   * StatusRepository constructor.
   */
  public static StatusRepository newInstance(RentalSystemStore statusProvider,
      RouteRepository settingsProvider) {
    return new StatusRepository(statusProvider, settingsProvider);
  }
}
