package com.quavedor.feature.map.rental.views.rental.pauserental;

import g.a;

public final class PauseRentalButtonMembersInjector {
  public static void injectPauseRentalListener(PauseRentalButton instance,
      a<PauseRentalPresenter> pauseRentalListenerProvider) {
    // Keeps the holder itself, so no presenter is created during injection.
    instance.pauseRentalListener = pauseRentalListenerProvider;
  }
}
