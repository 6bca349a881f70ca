/*
 * Builds EndRentalPresenter instances for Dagger from three providers: an ActivityController, an
 * IncentiveZoneProvider and a BaseConfig. The constructor and create only store the providers, and
 * nothing is resolved until get. get pulls one value from each provider in that order and passes
 * them to newInstance. newInstance can also be called directly with ready values, without going
 * through the providers.
 */
package com.quavedor.feature.map.rental.views.rental.endrental;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EndRentalFactory implements Factory<EndRentalPresenter> {
  private final Provider<app.checkout.ActivityController> dataSourceProvider;

  private final Provider<app.checkout.IncentiveZoneProvider> statusHolderProvider;

  private final Provider<app.config.map.BaseConfig> userSessionProvider;

  public EndRentalFactory(Provider<app.checkout.ActivityController> dataSourceProvider,
      Provider<app.checkout.IncentiveZoneProvider> statusHolderProvider,
      Provider<app.config.map.BaseConfig> userSessionProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.statusHolderProvider = statusHolderProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static EndRentalFactory create(
      Provider<app.checkout.ActivityController> dataSourceProvider,
      Provider<app.checkout.IncentiveZoneProvider> statusHolderProvider,
      Provider<app.config.map.BaseConfig> userSessionProvider) {
    return new EndRentalFactory(dataSourceProvider, statusHolderProvider, userSessionProvider);
  }

  public static EndRentalPresenter newInstance(
      app.checkout.ActivityController dataSource, app.checkout.IncentiveZoneProvider statusHolder,
      app.config.map.BaseConfig userSession) {
    return new EndRentalPresenter(dataSource, statusHolder, userSession);
  }

  @Override
  public EndRentalPresenter get() {
    // Each call asks all three providers again, so whether presenters share dependencies depends
    // on how those providers are bound.
    return newInstance(dataSourceProvider.get(), statusHolderProvider.get(), userSessionProvider.get());
  }
}
