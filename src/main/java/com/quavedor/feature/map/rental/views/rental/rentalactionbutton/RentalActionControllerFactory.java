package com.quavedor.feature.map.rental.views.rental.rentalactionbutton;

import app.rental.config.ModelAction;
import app.di.settings.VehicleActionRepository;
import com.quavedor.feature.map.rental.state.RentalActionController;
import com.quavedor.feature.map.rental.state.RentalActionStore;
import g.b.e_2;
import g.b.h_2;
import j.a.a;

/**
 * Gets the RentalActionController from the module rather than a constructor, so the module decides
 * which object is returned.
 */
public final class RentalActionControllerFactory implements e_2<RentalActionController> {
  private final VehicleActionRentalModule module;

  private final a<ModelAction> actionTypeProvider;

  private final a<VehicleActionRepository> vehicleSessionProvider;

  private final a<RentalActionStore> actionStoreProvider;

  public RentalActionControllerFactory(VehicleActionRentalModule module,
                                       a<ModelAction> actionTypeProvider,
                                       a<VehicleActionRepository> vehicleSessionProvider,
                                       a<RentalActionStore> actionStoreProvider) {
    this.module = module;
    this.actionTypeProvider = actionTypeProvider;
    this.vehicleSessionProvider = vehicleSessionProvider;
    this.actionStoreProvider = actionStoreProvider;
  }

  public static RentalActionControllerFactory create(VehicleActionRentalModule module,
                                                     a<ModelAction> actionTypeProvider,
                                                     a<VehicleActionRepository> vehicleSessionProvider,
                                                     a<RentalActionStore> actionStoreProvider) {
    return new RentalActionControllerFactory(module, actionTypeProvider, vehicleSessionProvider, actionStoreProvider);
  }

  /**
   * The module result goes through h_2.e before it is returned, as in
   * RentalBasicButtonActionFactory.
   */
  public static RentalActionController provideInstance(VehicleActionRentalModule module,
                                                       ModelAction actionType, VehicleActionRepository vehicleSession, RentalActionStore actionStore) {
    RentalActionController proxyProvideVehicleActionInteractor =
            module.provideVehicleActionInteractor(actionType, vehicleSession, actionStore);
    h_2.e(proxyProvideVehicleActionInteractor);
    return proxyProvideVehicleActionInteractor;
  }

  @Override
  public RentalActionController get() {
    // All three holders are queried again on every get(), so each controller is built from the
    // values current at that moment.
    return provideInstance(module, actionTypeProvider.get(), vehicleSessionProvider.get(), actionStoreProvider.get());
  }
}
