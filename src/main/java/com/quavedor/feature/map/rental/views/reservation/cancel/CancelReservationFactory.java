/*
 * Builds CancelReservationPresenter instances for Dagger from one ActivityController provider. The
 * provider is kept at construction and resolved only in get. newInstance passes the resolved value
 * to the presenter constructor.
 */
package com.quavedor.feature.map.rental.views.reservation.cancel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CancelReservationFactory implements Factory<CancelReservationPresenter> {
  private final Provider<app.checkout.ActivityController> dataSourceProvider;

  public CancelReservationFactory(Provider<app.checkout.ActivityController> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static CancelReservationFactory create(Provider<app.checkout.ActivityController> dataSourceProvider) {
    return new CancelReservationFactory(dataSourceProvider);
  }

  public static CancelReservationPresenter newInstance(
      app.checkout.ActivityController dataSource) {
    return new CancelReservationPresenter(dataSource);
  }

  @Override
  public CancelReservationPresenter get() {
    // Each call returns a new presenter object.
    return newInstance(dataSourceProvider.get());
  }
}
