package com.quavedor.feature.map.rental.views.rental.rentalactionbutton;

import app.rental.config.ModelAction;
import g.b.e_2;
import g.b.h_2;
import j.a.a;

public final class RentalBasicButtonActionFactory implements e_2<ModelAction> {
  private final VehicleActionRentalModule module;

  private final a<VehicleActionRentalBasicButton> buttonProvider;

  public RentalBasicButtonActionFactory(VehicleActionRentalModule module,
      a<VehicleActionRentalBasicButton> buttonProvider) {
    this.module = module;
    this.buttonProvider = buttonProvider;
  }

  public static RentalBasicButtonActionFactory create(VehicleActionRentalModule module,
                                                      a<VehicleActionRentalBasicButton> buttonProvider) {
    return new RentalBasicButtonActionFactory(module, buttonProvider);
  }

  /**
   * Asks the module for the ModelAction of this button. The result is passed to h_2.e before it is
   * returned.
   */
  public static ModelAction provideInstance(VehicleActionRentalModule module,
      VehicleActionRentalBasicButton button) {
    ModelAction proxyProvideVehicleAction = module.provideVehicleAction(button);
    h_2.e(proxyProvideVehicleAction);
    return proxyProvideVehicleAction;
  }

  @Override
  public ModelAction get() {
    // The module is fixed at construction, and only the button is fetched per call.
    return provideInstance(module, buttonProvider.get());
  }
}
