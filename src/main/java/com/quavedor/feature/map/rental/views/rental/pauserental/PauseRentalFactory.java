package com.quavedor.feature.map.rental.views.rental.pauserental;

import g.b.e_2;
import j.a.a;

/**
 * Each get() builds a new PauseRentalPresenter. This class keeps no instance.
 */
public final class PauseRentalFactory implements e_2<PauseRentalPresenter> {
  private final a<app.checkout.ActivityController> dataSourceProvider;

  public PauseRentalFactory(a<app.checkout.ActivityController> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static PauseRentalFactory create(a<app.checkout.ActivityController> dataSourceProvider) {
    return new PauseRentalFactory(dataSourceProvider);
  }

  public static PauseRentalPresenter newInstance(
      app.checkout.ActivityController dataSource) {
    return new PauseRentalPresenter(dataSource);
  }

  @Override
  public PauseRentalPresenter get() {
    // The controller is fetched again on every call.
    return newInstance(dataSourceProvider.get());
  }
}
