/*
 * Builds StartRentalPresenter instances for Dagger from an ActivityController provider and a
 * LockedVehicleSharedLogic provider. create and the constructor just keep the providers. get
 * resolves both on each call and passes them to newInstance, which constructs the presenter.
 * DirectCheckInFactory also takes a provider of the same LockedVehicleSharedLogic type.
 */
package com.quavedor.feature.map.rental.views.reservation.startrental;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StartRentalFactory implements Factory<StartRentalPresenter> {
  private final Provider<app.checkout.ActivityController> dataSourceProvider;

  private final Provider<com.quavedor.feature.map.rental.context.LockedVehicleSharedLogic> navigatorProvider;

  public StartRentalFactory(Provider<app.checkout.ActivityController> dataSourceProvider,
      Provider<com.quavedor.feature.map.rental.context.LockedVehicleSharedLogic> navigatorProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static StartRentalFactory create(Provider<app.checkout.ActivityController> dataSourceProvider,
      Provider<com.quavedor.feature.map.rental.context.LockedVehicleSharedLogic> navigatorProvider) {
    return new StartRentalFactory(dataSourceProvider, navigatorProvider);
  }

  public static StartRentalPresenter newInstance(
      app.checkout.ActivityController dataSource, com.quavedor.feature.map.rental.context.LockedVehicleSharedLogic navigator) {
    return new StartRentalPresenter(dataSource, navigator);
  }

  @Override
  public StartRentalPresenter get() {
    // A new presenter is made on every call, and the factory holds no instance.
    return newInstance(dataSourceProvider.get(), navigatorProvider.get());
  }
}
