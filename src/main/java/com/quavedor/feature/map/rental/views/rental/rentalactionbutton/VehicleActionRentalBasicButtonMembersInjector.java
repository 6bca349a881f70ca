/*
 * Stores a lazily resolved VehicleActionRentalBasicPresenter on a VehicleActionRentalBasicButton
 * by writing its presenter field. The presenter is built on the first Lazy.get.
 */
package com.quavedor.feature.map.rental.views.rental.rentalactionbutton;

import dagger.Lazy;

public final class VehicleActionRentalBasicButtonMembersInjector {
  public static void injectRentalActionListener(VehicleActionRentalBasicButton instance,
      Lazy<VehicleActionRentalBasicPresenter> rentalActionListenerProvider) {
    instance.presenter = rentalActionListenerProvider;
  }
}
