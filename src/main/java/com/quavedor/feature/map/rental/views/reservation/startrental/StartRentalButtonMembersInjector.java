/*
 * Sets the three injected fields of a StartRentalButton: a StartRentalUserInputCollector, an
 * ActiveReservationSystemProvider and a Lazy StartRentalPresenter. Each method writes one field,
 * and only the presenter is wrapped in Lazy.
 */
package com.quavedor.feature.map.rental.views.reservation.startrental;

import dagger.Lazy;

public final class StartRentalButtonMembersInjector {
  public static void injectStartRentalUserInputCollector(StartRentalButton instance,
      StartRentalUserInputCollector startRentalUserInputCollector) {
    instance.startRentalUserInputCollector = startRentalUserInputCollector;
  }

  public static void injectStartRentalHandler(StartRentalButton instance,
      ActiveReservationSystemProvider startRentalHandler) {
    instance.activeReservationSystemProvider = startRentalHandler;
  }

  public static void injectStartRentalListener(StartRentalButton instance,
      Lazy<StartRentalPresenter> startRentalListenerProvider) {
    instance.presenter = startRentalListenerProvider;
  }
}
