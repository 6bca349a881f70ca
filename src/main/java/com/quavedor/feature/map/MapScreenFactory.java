/*
 * Builds RentalActionCoordinator objects from six providers: the activity controller, a vehicle
 * repository, an error handler, the user session state, a user guide launcher and a reservation
 * flow. The constructor and create() only keep the providers. get() resolves all six in field
 * order on every call and passes them to newInstance(), which forwards them in that order to the
 * coordinator's constructor. MainViewModelFactory takes an object of this type as its mapPresenter
 * input.
 */
package com.quavedor.feature.map;

import app.checkout.ActivityController;
import app.checkout.ReservationFlow;
import app.checkout.UserGuideLauncher;
import f.c.t0.provider.VehicleRepository;
import com.quavedor.common.error.provider.ErrorHandler;
import com.quavedor.session.UserSessionStateRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MapScreenFactory implements Factory<RentalActionCoordinator> {
  private final Provider<ActivityController> useCase;

  private final Provider<VehicleRepository> repository;

  private final Provider<ErrorHandler> errorHandler;

  /**
   * The same session type also goes straight to MainPresenter through MainViewModelFactory, so the
   * presenter can receive it both directly and inside this coordinator.
   */
  private final Provider<UserSessionStateRepository> sessionManager;

  private final Provider<UserGuideLauncher> mapStore;

  private final Provider<ReservationFlow> viewModel;

  public MapScreenFactory(Provider<ActivityController> useCase,
      Provider<VehicleRepository> repository, Provider<ErrorHandler> errorHandler,
      Provider<UserSessionStateRepository> sessionManager, Provider<UserGuideLauncher> mapStore,
      Provider<ReservationFlow> viewModel) {
    this.useCase = useCase;
    this.repository = repository;
    this.errorHandler = errorHandler;
    this.sessionManager = sessionManager;
    this.mapStore = mapStore;
    this.viewModel = viewModel;
  }

  public static MapScreenFactory create(Provider<ActivityController> useCase,
      Provider<VehicleRepository> repository, Provider<ErrorHandler> errorHandler,
      Provider<UserSessionStateRepository> sessionManager, Provider<UserGuideLauncher> mapStore,
      Provider<ReservationFlow> viewModel) {
    return new MapScreenFactory(useCase, repository, errorHandler, sessionManager, mapStore, viewModel);
  }

  /**
   * Direct path when all six objects are already at hand; their order must match the coordinator's
   * constructor.
   */
  public static RentalActionCoordinator newInstance(ActivityController useCase,
      VehicleRepository repository, ErrorHandler errorHandler,
      UserSessionStateRepository sessionManager, UserGuideLauncher mapStore,
      ReservationFlow viewModel) {
    return new RentalActionCoordinator(useCase, repository, errorHandler, sessionManager, mapStore, viewModel);
  }

  @Override
  public RentalActionCoordinator get() {
    // The six providers are resolved before construction; if one throws, no coordinator is built.
    return newInstance(useCase.get(), repository.get(), errorHandler.get(), sessionManager.get(), mapStore.get(), viewModel.get());
  }
}
