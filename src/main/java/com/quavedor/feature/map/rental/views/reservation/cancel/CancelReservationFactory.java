package com.quavedor.feature.map.rental.views.reservation.cancel;

import g.b.e_2;
import j.a.a;

/**
 * Each get() creates a new CancelReservationPresenter. This class keeps no instance.
 */
public final class CancelReservationFactory implements e_2<CancelReservationPresenter> {
  private final a<app.checkout.ActivityController> dataSourceProvider;

  public CancelReservationFactory(a<app.checkout.ActivityController> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static CancelReservationFactory create(a<app.checkout.ActivityController> dataSourceProvider) {
    return new CancelReservationFactory(dataSourceProvider);
  }

  public static CancelReservationPresenter newInstance(
      app.checkout.ActivityController dataSource) {
    return new CancelReservationPresenter(dataSource);
  }

  @Override
  public CancelReservationPresenter get() {
    // The controller is fetched again on every call.
    return newInstance(dataSourceProvider.get());
  }
}
