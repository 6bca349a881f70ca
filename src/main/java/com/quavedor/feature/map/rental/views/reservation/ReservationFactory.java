package com.quavedor.feature.map.rental.views.reservation;

import app.checkout.ActivityController;
import app.geocode.ReverseGeocoder;
import app.configuration.VehicleModelRepository;
import g.b.e_2;
import j.a.a;

/**
 * Builds a new ReservationPresenter on each get(). This class caches nothing.
 */
public final class ReservationFactory implements e_2<ReservationPresenter> {
  private final a<ActivityController> dataSourceProvider;

  private final a<ReverseGeocoder> reservationRepositoryProvider;

  private final a<VehicleModelRepository> actionHandlerProvider;

  public ReservationFactory(a<ActivityController> dataSourceProvider,
                            a<ReverseGeocoder> reservationRepositoryProvider,
                            a<VehicleModelRepository> actionHandlerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.actionHandlerProvider = actionHandlerProvider;
  }

  public static ReservationFactory create(a<ActivityController> dataSourceProvider,
                                          a<ReverseGeocoder> reservationRepositoryProvider,
                                          a<VehicleModelRepository> actionHandlerProvider) {
    return new ReservationFactory(dataSourceProvider, reservationRepositoryProvider, actionHandlerProvider);
  }

  /**
   * Arguments go in constructor order: ActivityController, ReverseGeocoder, then
   * VehicleModelRepository.
   */
  public static ReservationPresenter newInstance(
          ActivityController dataSource, ReverseGeocoder reservationRepository, VehicleModelRepository actionHandler) {
    return new ReservationPresenter(dataSource, reservationRepository, actionHandler);
  }

  @Override
  public ReservationPresenter get() {
    // All three holders are read on every call, so each presenter gets their current values.
    return newInstance(dataSourceProvider.get(), reservationRepositoryProvider.get(), actionHandlerProvider.get());
  }
}
