/*
 * Writes a Lazy CancelReservationPresenter into a CancelReservationButton's presenter field, so
 * the presenter is created only when it is first requested.
 */
package com.quavedor.feature.map.rental.views.reservation.cancel;

import dagger.Lazy;

public final class CancelReservationButtonMembersInjector {
  public static void injectCancelListener(CancelReservationButton instance,
      Lazy<CancelReservationPresenter> cancelListenerProvider) {
    instance.presenter = cancelListenerProvider;
  }
}
