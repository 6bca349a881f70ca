/*
 * Fills the three injected fields of a DirectCheckInButton: a CurrentSelectionSystemProvider, a
 * StartRentalUserInputCollector and a Lazy DirectCheckInPresenter. Each method writes a different
 * field directly, so the order in which they are called does not matter. Only the presenter is
 * deferred through Lazy.
 */
package com.quavedor.feature.map.rental.views.reservation.directcheckin;

import com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalUserInputCollector;
import dagger.Lazy;

public final class DirectCheckInButtonMembersInjector {
  public static void injectCheckInHandler(DirectCheckInButton instance,
      CurrentSelectionSystemProvider currentSelectionSystemProvider) {
    instance.currentSelectionSystemProvider = currentSelectionSystemProvider;
  }

  public static void injectStartRentalUserInputCollector(DirectCheckInButton instance,
      StartRentalUserInputCollector startRentalUserInputCollector) {
    instance.startRentalUserInputCollector = startRentalUserInputCollector;
  }

  public static void injectCheckInListener(DirectCheckInButton instance,
      Lazy<DirectCheckInPresenter> checkInListenerProvider) {
    instance.presenter = checkInListenerProvider;
  }
}
