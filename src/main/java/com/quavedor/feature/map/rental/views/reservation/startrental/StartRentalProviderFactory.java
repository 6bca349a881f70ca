/*
 * Builds StartRentalUserInputCollector instances for Dagger from a RentalNoticeFacade provider.
 * StartRentalButton and DirectCheckInButton both have injector methods that accept this collector
 * type. get resolves the facade, and newInstance passes it to the collector constructor.
 */
package com.quavedor.feature.map.rental.views.reservation.startrental;

import app.core.RentalNoticeFacade;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StartRentalProviderFactory implements Factory<StartRentalUserInputCollector> {
  private final Provider<RentalNoticeFacade> contextProvider;

  public StartRentalProviderFactory(Provider<app.core.RentalNoticeFacade> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static StartRentalProviderFactory create(Provider<app.core.RentalNoticeFacade> contextProvider) {
    return new StartRentalProviderFactory(contextProvider);
  }

  public static StartRentalUserInputCollector newInstance(
      RentalNoticeFacade context) {
    return new StartRentalUserInputCollector(context);
  }

  @Override
  public StartRentalUserInputCollector get() {
    // Nothing is kept between calls, so each call yields a new collector.
    return newInstance(contextProvider.get());
  }
}
