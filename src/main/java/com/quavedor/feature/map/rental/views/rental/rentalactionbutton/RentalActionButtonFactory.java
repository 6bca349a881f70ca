package com.quavedor.feature.map.rental.views.rental.rentalactionbutton;

import app.checkout.ActivityController;
import app.configuration.VehicleModelRepository;
import com.quavedor.feature.map.rental.state.RentalActionController;
import g.b.e_2;
import j.a.a;

/**
 * Creates a new VehicleActionRentalBasicPresenter on each get(). Nothing is cached here.
 */
public final class RentalActionButtonFactory implements e_2<VehicleActionRentalBasicPresenter> {
  private final a<ActivityController> dataSourceProvider;

  private final a<RentalActionController> actionControllerProvider;

  private final a<VehicleModelRepository> actionHandlerProvider;

  public RentalActionButtonFactory(a<ActivityController> dataSourceProvider,
                                   a<RentalActionController> actionControllerProvider,
                                   a<VehicleModelRepository> actionHandlerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.actionControllerProvider = actionControllerProvider;
    this.actionHandlerProvider = actionHandlerProvider;
  }

  public static RentalActionButtonFactory create(
          a<ActivityController> dataSourceProvider,
          a<RentalActionController> actionControllerProvider,
          a<VehicleModelRepository> actionHandlerProvider) {
    return new RentalActionButtonFactory(dataSourceProvider, actionControllerProvider, actionHandlerProvider);
  }

  /**
   * Argument order must match the presenter constructor: ActivityController,
   * RentalActionController, then VehicleModelRepository.
   */
  public static VehicleActionRentalBasicPresenter newInstance(
          ActivityController dataSource, RentalActionController actionController, VehicleModelRepository actionHandler) {
    return new VehicleActionRentalBasicPresenter(dataSource, actionController, actionHandler);
  }

  @Override
  public VehicleActionRentalBasicPresenter get() {
    // Each call pulls values from all three holders again, so every presenter is built from their
    // current values.
    return newInstance(dataSourceProvider.get(), actionControllerProvider.get(), actionHandlerProvider.get());
  }
}
