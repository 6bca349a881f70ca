package com.quavedor.feature.map.rental.status;

import app.core.data.directions.RouteRepository;
import app.di.location.RentalSystemStore;

import g.b.e_2;
import j.a.a;

/**
 * Each get() builds a new StatusRepository from a RentalSystemStore and a RouteRepository fetched
 * at that call.
 */
public final class StatusFactory implements e_2<StatusRepository> {
  private final a<RentalSystemStore> statusProvider;

  private final a<RouteRepository> settingsProvider;

  public StatusFactory(a<RentalSystemStore> statusProvider,
      a<RouteRepository> settingsProvider) {
    this.statusProvider = statusProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public StatusRepository get() {
    return newInstance(statusProvider.get(), settingsProvider.get());
  }

  public static StatusFactory create(a<RentalSystemStore> statusProvider,
      a<RouteRepository> settingsProvider) {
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
