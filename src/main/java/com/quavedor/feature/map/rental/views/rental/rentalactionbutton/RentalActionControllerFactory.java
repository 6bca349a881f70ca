/*
 * Supplies RentalActionController instances for Dagger by delegating to
 * VehicleActionRentalModule.provideVehicleActionInteractor. The factory keeps the module instance
 * plus providers of a ModelAction, a VehicleActionRepository and a RentalActionStore. get resolves
 * the three providers and passes them, together with the module, to provideInstance. The
 * ModelAction input has the same type that RentalBasicButtonActionFactory produces.
 */
package com.quavedor.feature.map.rental.views.rental.rentalactionbutton;

import app.rental.config.ModelAction;
import app.di.settings.VehicleActionRepository;
import com.quavedor.feature.map.rental.state.RentalActionController;
import com.quavedor.feature.map.rental.state.RentalActionStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RentalActionControllerFactory implements Factory<RentalActionController> {
  /**
   * The module is held directly rather than through a provider, so every controller this factory
   * builds comes from the same module object.
   */
  private final VehicleActionRentalModule module;

  private final Provider<ModelAction> actionTypeProvider;

  private final Provider<VehicleActionRepository> vehicleSessionProvider;

  private final Provider<RentalActionStore> actionStoreProvider;

  public RentalActionControllerFactory(VehicleActionRentalModule module,
                                       Provider<ModelAction> actionTypeProvider,
                                       Provider<VehicleActionRepository> vehicleSessionProvider,
                                       Provider<RentalActionStore> actionStoreProvider) {
    this.module = module;
    this.actionTypeProvider = actionTypeProvider;
    this.vehicleSessionProvider = vehicleSessionProvider;
    this.actionStoreProvider = actionStoreProvider;
  }

  public static RentalActionControllerFactory create(VehicleActionRentalModule module,
                                                     Provider<ModelAction> actionTypeProvider,
                                                     Provider<VehicleActionRepository> vehicleSessionProvider,
                                                     Provider<RentalActionStore> actionStoreProvider) {
    return new RentalActionControllerFactory(module, actionTypeProvider, vehicleSessionProvider, actionStoreProvider);
  }

  public static RentalActionController provideInstance(VehicleActionRentalModule module,
                                                       ModelAction actionType, VehicleActionRepository vehicleSession, RentalActionStore actionStore) {
    RentalActionController proxyProvideVehicleActionInteractor =
            module.provideVehicleActionInteractor(actionType, vehicleSession, actionStore);
    // Dagger's Preconditions.checkNotNullFromProvides throws a NullPointerException if the module
    // method returned null, so callers of get never receive a null controller.
    Preconditions.checkNotNullFromProvides(proxyProvideVehicleActionInteractor);
    return proxyProvideVehicleActionInteractor;
  }

  @Override
  public RentalActionController get() {
    // The providers are resolved in field order on each call.
    return provideInstance(module, actionTypeProvider.get(), vehicleSessionProvider.get(), actionStoreProvider.get());
  }
}
