package com.quavedor.feature.map.rental.views.rental.endrental;

import g.b.e_2;
import j.a.a;

/**
 * Builds a new EndRentalPresenter from three held dependencies each time get() is called. Nothing
 * is cached in this class.
 */
public final class EndRentalFactory implements e_2<EndRentalPresenter> {
  private final a<app.checkout.ActivityController> dataSourceProvider;

  private final a<app.checkout.IncentiveZoneProvider> statusHolderProvider;

  private final a<app.config.map.BaseConfig> userSessionProvider;

  public EndRentalFactory(a<app.checkout.ActivityController> dataSourceProvider,
      a<app.checkout.IncentiveZoneProvider> statusHolderProvider,
      a<app.config.map.BaseConfig> userSessionProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.statusHolderProvider = statusHolderProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static EndRentalFactory create(
      a<app.checkout.ActivityController> dataSourceProvider,
      a<app.checkout.IncentiveZoneProvider> statusHolderProvider,
      a<app.config.map.BaseConfig> userSessionProvider) {
    return new EndRentalFactory(dataSourceProvider, statusHolderProvider, userSessionProvider);
  }

  /**
   * Static, so callers that already hold instances can build a presenter without the holders.
   */
  public static EndRentalPresenter newInstance(
      app.checkout.ActivityController dataSource, app.checkout.IncentiveZoneProvider statusHolder,
      app.config.map.BaseConfig userSession) {
    return new EndRentalPresenter(dataSource, statusHolder, userSession);
  }

  @Override
  public EndRentalPresenter get() {
    // Reads every holder on each call, in constructor argument order.
    return newInstance(dataSourceProvider.get(), statusHolderProvider.get(), userSessionProvider.get());
  }
}
