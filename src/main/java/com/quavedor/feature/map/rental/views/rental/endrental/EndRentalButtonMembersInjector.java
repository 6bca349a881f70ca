package com.quavedor.feature.map.rental.views.rental.endrental;

import g.a;

public final class EndRentalButtonMembersInjector {
  public static void injectEndRentalAction(EndActiveRentalButton instance,
      a<EndRentalPresenter> endRentalActionProvider) {
    // Assigns the holder object itself, so no presenter is built during injection.
    instance.endRentalAction = endRentalActionProvider;
  }
}
