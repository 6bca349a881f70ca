package com.quavedor.feature.map.rental.alerts;

import app.profile.ProfileRepository;
import app.checkout.ActivityController;

import g.b.e_2;
import j.a.a;

/**
 * Each get() constructs a new MapPermissionHelper from three dependencies fetched at that call.
 */
public final class AlertFactory implements e_2<MapPermissionHelper> {
  private final a<ProfileRepository> mapStateProvider;

  private final a<CustomerServiceHandler> dataSourceProvider;

  /**
   * configProvider supplies the ActivityController.
   */
  private final a<ActivityController> configProvider;

  public AlertFactory(
      a<ProfileRepository> mapStateProvider,
      a<CustomerServiceHandler> dataSourceProvider,
      a<ActivityController> configProvider) {
    this.mapStateProvider = mapStateProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public MapPermissionHelper get() {
    return newInstance(mapStateProvider.get(), dataSourceProvider.get(), configProvider.get());
  }

  public static AlertFactory create(
      a<ProfileRepository> mapStateProvider,
      a<CustomerServiceHandler> dataSourceProvider,
      a<ActivityController> configProvider) {
    return new AlertFactory(mapStateProvider, dataSourceProvider, configProvider);
  }

  /**
   * Order must match the MapPermissionHelper constructor: ProfileRepository, then
   * CustomerServiceHandler, then ActivityController.
   */
  public static MapPermissionHelper newInstance(ProfileRepository mapState,
      CustomerServiceHandler dataSource, ActivityController config) {
    return new MapPermissionHelper(mapState, dataSource, config);
  }
}
