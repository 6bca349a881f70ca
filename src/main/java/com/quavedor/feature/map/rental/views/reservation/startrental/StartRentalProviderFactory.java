package com.quavedor.feature.map.rental.views.reservation.startrental;

import app.core.RentalNoticeFacade;
import g.b.e_2;
import j.a.a;

/**
 * Produces a new StartRentalUserInputCollector from a RentalNoticeFacade on each get().
 */
public final class StartRentalProviderFactory implements e_2<StartRentalUserInputCollector> {
  private final a<RentalNoticeFacade> contextProvider;

  public StartRentalProviderFactory(a<app.core.RentalNoticeFacade> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static StartRentalProviderFactory create(a<app.core.RentalNoticeFacade> contextProvider) {
    return new StartRentalProviderFactory(contextProvider);
  }

  public static StartRentalUserInputCollector newInstance(
      RentalNoticeFacade context) {
    return new StartRentalUserInputCollector(context);
  }

  @Override
  public StartRentalUserInputCollector get() {
    // The facade is fetched again on every call.
    return newInstance(contextProvider.get());
  }
}
