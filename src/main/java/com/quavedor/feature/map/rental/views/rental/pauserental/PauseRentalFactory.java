/*
 * Builds PauseRentalPresenter instances for Dagger from a single ActivityController provider.
 * create and the constructor only keep the provider. get resolves it and hands the value to
 * newInstance, which calls the presenter constructor.
 */
package com.quavedor.feature.map.rental.views.rental.pauserental;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PauseRentalFactory implements Factory<PauseRentalPresenter> {
  private final Provider<app.checkout.ActivityController> dataSourceProvider;

  public PauseRentalFactory(Provider<app.checkout.ActivityController> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static PauseRentalFactory create(Provider<app.checkout.ActivityController> dataSourceProvider) {
    return new PauseRentalFactory(dataSourceProvider);
  }

  public static PauseRentalPresenter newInstance(
      app.checkout.ActivityController dataSource) {
    return new PauseRentalPresenter(dataSource);
  }

  @Override
  public PauseRentalPresenter get() {
    // The provider is queried on every call and its value is not kept here.
    return newInstance(dataSourceProvider.get());
  }
}
