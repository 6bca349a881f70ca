/*
 * Builds a MapPermissionHelper from a profile repository, a CustomerServiceHandler and an activity
 * controller. get() pulls one value from each stored Provider at call time and passes the three to
 * newInstance, which calls the constructor in the same order. create() only wraps the three
 * providers and calls none of them.
 */
package com.quavedor.feature.map.rental.alerts;

import app.profile.ProfileRepository;
import app.checkout.ActivityController;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlertFactory implements Factory<MapPermissionHelper> {
  private final Provider<ProfileRepository> mapStateProvider;

  private final Provider<CustomerServiceHandler> dataSourceProvider;

  private final Provider<ActivityController> configProvider;

  public AlertFactory(
      Provider<ProfileRepository> mapStateProvider,
      Provider<CustomerServiceHandler> dataSourceProvider,
      Provider<ActivityController> configProvider) {
    this.mapStateProvider = mapStateProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public MapPermissionHelper get() {
    // Providers are read on every call, so each get() yields a new helper; whether its three
    // arguments are new depends on their providers.
    return newInstance(mapStateProvider.get(), dataSourceProvider.get(), configProvider.get());
  }

  public static AlertFactory create(
      Provider<ProfileRepository> mapStateProvider,
      Provider<CustomerServiceHandler> dataSourceProvider,
      Provider<ActivityController> configProvider) {
    return new AlertFactory(mapStateProvider, dataSourceProvider, configProvider);
  }

  public static MapPermissionHelper newInstance(ProfileRepository mapState,
      CustomerServiceHandler dataSource, ActivityController config) {
    return new MapPermissionHelper(mapState, dataSource, config);
  }
}
