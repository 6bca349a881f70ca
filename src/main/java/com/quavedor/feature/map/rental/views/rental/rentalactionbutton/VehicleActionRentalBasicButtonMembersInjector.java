package com.quavedor.feature.map.rental.views.rental.rentalactionbutton;

import g.a;

public final class VehicleActionRentalBasicButtonMembersInjector {
  public static void injectRentalActionListener(VehicleActionRentalBasicButton instance,
      a<VehicleActionRentalBasicPresenter> rentalActionListenerProvider) {
    // Assigns the holder itself, so the presenter is not created during injection.
    instance.rentalActionListener = rentalActionListenerProvider;
  }
}
