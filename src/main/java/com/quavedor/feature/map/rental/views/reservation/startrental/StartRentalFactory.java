package com.quavedor.feature.map.rental.views.reservation.startrental;

import g.b.e_2;
import j.a.a;

/**
 * Creates a new StartRentalPresenter on each get(). This class caches nothing.
 */
public final class StartRentalFactory implements e_2<StartRentalPresenter> {
  private final a<app.checkout.ActivityController> dataSourceProvider;

  private final a<com.quavedor.feature.map.rental.context.LockedVehicleSharedLogic> navigatorProvider;

  public StartRentalFactory(a<app.checkout.ActivityController> dataSourceProvider,
      a<com.quavedor.feature.map.rental.context.LockedVehicleSharedLogic> navigatorProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static StartRentalFactory create(a<app.checkout.ActivityController> dataSourceProvider,
      a<com.quavedor.feature.map.rental.context.LockedVehicleSharedLogic> navigatorProvider) {
    return new StartRentalFactory(dataSourceProvider, navigatorProvider);
  }

  public static StartRentalPresenter newInstance(
      app.checkout.ActivityController dataSource, com.quavedor.feature.map.rental.context.LockedVehicleSharedLogic navigator) {
    return new StartRentalPresenter(dataSource, navigator);
  }

  @Override
  public StartRentalPresenter get() {
    // Both holders are read again on every call, controller first, then LockedVehicleSharedLogic,
    // matching the constructor.
    return newInstance(dataSourceProvider.get(), navigatorProvider.get());
  }
}
