package com.quavedor.feature.map.rental.views.reservation.cancel;

import g.a;

public final class CancelReservationButtonMembersInjector {
  public static void injectCancelListener(CancelReservationButton instance,
      a<CancelReservationPresenter> cancelListenerProvider) {
    // Stores the holder itself, so no presenter is created during injection.
    instance.cancelListener = cancelListenerProvider;
  }
}
