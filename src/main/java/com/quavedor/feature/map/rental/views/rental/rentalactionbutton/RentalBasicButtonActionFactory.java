/*
 * Supplies the ModelAction for a VehicleActionRentalBasicButton by asking
 * VehicleActionRentalModule.provideVehicleAction for it. get resolves the button from its
 * provider, and provideInstance calls the module with that button.
 */
package com.quavedor.feature.map.rental.views.rental.rentalactionbutton;

import app.rental.config.ModelAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RentalBasicButtonActionFactory implements Factory<ModelAction> {
  private final VehicleActionRentalModule module;

  private final Provider<VehicleActionRentalBasicButton> buttonProvider;

  public RentalBasicButtonActionFactory(VehicleActionRentalModule module,
      Provider<VehicleActionRentalBasicButton> buttonProvider) {
    this.module = module;
    this.buttonProvider = buttonProvider;
  }

  public static RentalBasicButtonActionFactory create(VehicleActionRentalModule module,
                                                      Provider<VehicleActionRentalBasicButton> buttonProvider) {
    return new RentalBasicButtonActionFactory(module, buttonProvider);
  }

  public static ModelAction provideInstance(VehicleActionRentalModule module,
      VehicleActionRentalBasicButton button) {
    ModelAction proxyProvideVehicleAction = module.provideVehicleAction(button);
    // If the module returns a null action, this throws a NullPointerException instead of returning
    // null, so consumers of the ModelAction binding can rely on getting a value.
    Preconditions.checkNotNullFromProvides(proxyProvideVehicleAction);
    return proxyProvideVehicleAction;
  }

  @Override
  public ModelAction get() {
    return provideInstance(module, buttonProvider.get());
  }
}
