/*
 * Builds DirectCheckInPresenter instances for Dagger from providers of an ActivityController, a
 * BaseConfig and a LockedVehicleSharedLogic. The providers are only stored when the factory is
 * created. get resolves each one once and hands the values, in that order, to newInstance, which
 * calls the presenter constructor.
 */
package com.quavedor.feature.map.rental.views.reservation.directcheckin;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DirectCheckInFactory implements Factory<DirectCheckInPresenter> {
  private final Provider<app.checkout.ActivityController> dataSourceProvider;

  private final Provider<app.config.map.BaseConfig> userSessionProvider;

  private final Provider<com.quavedor.feature.map.rental.context.LockedVehicleSharedLogic> navigatorProvider;

  public DirectCheckInFactory(Provider<app.checkout.ActivityController> dataSourceProvider,
      Provider<app.config.map.BaseConfig> userSessionProvider,
      Provider<com.quavedor.feature.map.rental.context.LockedVehicleSharedLogic> navigatorProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.userSessionProvider = userSessionProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static DirectCheckInFactory create(Provider<app.checkout.ActivityController> dataSourceProvider,
      Provider<app.config.map.BaseConfig> userSessionProvider,
      Provider<com.quavedor.feature.map.rental.context.LockedVehicleSharedLogic> navigatorProvider) {
    return new DirectCheckInFactory(dataSourceProvider, userSessionProvider, navigatorProvider);
  }

  /**
   * The parameter order must match the presenter constructor: the data source, then the
   * BaseConfig, then the LockedVehicleSharedLogic. Because the three types differ, passing them in
   * the wrong order would not compile.
   */
  public static DirectCheckInPresenter newInstance(
      app.checkout.ActivityController dataSource, app.config.map.BaseConfig userSession,
      com.quavedor.feature.map.rental.context.LockedVehicleSharedLogic navigator) {
    return new DirectCheckInPresenter(dataSource, userSession, navigator);
  }

  @Override
  public DirectCheckInPresenter get() {
    return newInstance(dataSourceProvider.get(), userSessionProvider.get(), navigatorProvider.get());
  }
}
