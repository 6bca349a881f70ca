/*
 * Builds ReservationPresenter instances for Dagger from providers of an ActivityController, a
 * ReverseGeocoder and a VehicleModelRepository. Building the factory through create or the
 * constructor only stores the providers. get resolves each provider once per call and passes the
 * values, in that order, to newInstance, which invokes the presenter constructor. Callers that
 * already hold the three dependencies can use newInstance directly.
 */
package com.quavedor.feature.map.rental.views.reservation;

import app.checkout.ActivityController;
import app.geocode.ReverseGeocoder;
import app.configuration.VehicleModelRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReservationFactory implements Factory<ReservationPresenter> {
  private final Provider<ActivityController> dataSourceProvider;

  private final Provider<ReverseGeocoder> reservationRepositoryProvider;

  private final Provider<VehicleModelRepository> actionHandlerProvider;

  public ReservationFactory(Provider<ActivityController> dataSourceProvider,
                            Provider<ReverseGeocoder> reservationRepositoryProvider,
                            Provider<VehicleModelRepository> actionHandlerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.actionHandlerProvider = actionHandlerProvider;
  }

  public static ReservationFactory create(Provider<ActivityController> dataSourceProvider,
                                          Provider<ReverseGeocoder> reservationRepositoryProvider,
                                          Provider<VehicleModelRepository> actionHandlerProvider) {
    return new ReservationFactory(dataSourceProvider, reservationRepositoryProvider, actionHandlerProvider);
  }

  public static ReservationPresenter newInstance(
          ActivityController dataSource, ReverseGeocoder reservationRepository, VehicleModelRepository actionHandler) {
    return new ReservationPresenter(dataSource, reservationRepository, actionHandler);
  }

  @Override
  public ReservationPresenter get() {
    // No instance is kept here, so each get yields a new ReservationPresenter. Any sharing comes
    // from the provider bindings or an outer scope.
    return newInstance(dataSourceProvider.get(), reservationRepositoryProvider.get(), actionHandlerProvider.get());
  }
}
