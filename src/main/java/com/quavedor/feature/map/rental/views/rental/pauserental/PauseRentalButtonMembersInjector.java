/*
 * Stores a lazily resolved PauseRentalPresenter on a PauseRentalButton by assigning its presenter
 * field directly.
 */
package com.quavedor.feature.map.rental.views.rental.pauserental;

import dagger.Lazy;

public final class PauseRentalButtonMembersInjector {
  public static void injectPauseRentalListener(PauseRentalButton instance,
      Lazy<PauseRentalPresenter> pauseRentalListenerProvider) {
    instance.presenter = pauseRentalListenerProvider;
  }
}
