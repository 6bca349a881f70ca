/*
 * Assigns a Lazy ReservationPresenter to a ReservationViewGroup's presenter field, so the
 * presenter is not created until its first get.
 */
package com.quavedor.feature.map.rental.views.reservation;

import dagger.Lazy;

public final class ReservationViewGroupMembersInjector {
  public static void injectReservationListener(ReservationViewGroup instance,
                                               Lazy<ReservationPresenter> reservationListenerProvider) {
    instance.presenter = reservationListenerProvider;
  }
}
