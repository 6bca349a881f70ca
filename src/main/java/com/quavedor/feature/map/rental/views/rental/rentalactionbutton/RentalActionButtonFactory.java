/*
 * Builds VehicleActionRentalBasicPresenter instances for Dagger from providers of an
 * ActivityController, a RentalActionController and a VehicleModelRepository. The providers are
 * stored at construction and resolved only inside get, one value each per call. Those values are
 * passed by position to newInstance. The RentalActionController dependency has the type that
 * RentalActionControllerFactory in this package supplies.
 */
package com.quavedor.feature.map.rental.views.rental.rentalactionbutton;

import app.checkout.ActivityController;
import app.configuration.VehicleModelRepository;
import com.quavedor.feature.map.rental.state.RentalActionController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RentalActionButtonFactory implements Factory<VehicleActionRentalBasicPresenter> {
  private final Provider<ActivityController> dataSourceProvider;

  private final Provider<RentalActionController> actionControllerProvider;

  private final Provider<VehicleModelRepository> actionHandlerProvider;

  public RentalActionButtonFactory(Provider<ActivityController> dataSourceProvider,
                                   Provider<RentalActionController> actionControllerProvider,
                                   Provider<VehicleModelRepository> actionHandlerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.actionControllerProvider = actionControllerProvider;
    this.actionHandlerProvider = actionHandlerProvider;
  }

  public static RentalActionButtonFactory create(
          Provider<ActivityController> dataSourceProvider,
          Provider<RentalActionController> actionControllerProvider,
          Provider<VehicleModelRepository> actionHandlerProvider) {
    return new RentalActionButtonFactory(dataSourceProvider, actionControllerProvider, actionHandlerProvider);
  }

  /**
   * Argument order matters here. The presenter constructor receives the data source first, the
   * action controller second and the repository third, which matches the order in which get
   * resolves them.
   */
  public static VehicleActionRentalBasicPresenter newInstance(
          ActivityController dataSource, RentalActionController actionController, VehicleModelRepository actionHandler) {
    return new VehicleActionRentalBasicPresenter(dataSource, actionController, actionHandler);
  }

  @Override
  public VehicleActionRentalBasicPresenter get() {
    return newInstance(dataSourceProvider.get(), actionControllerProvider.get(), actionHandlerProvider.get());
  }
}
