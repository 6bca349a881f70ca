/*
 * Builds MainPresenter objects from six providers: session state, profile data, the activity
 * controller, a RentalActionCoordinator, a RentalActions and a CheckoutActions. create() and the
 * constructor only keep the providers, so nothing is resolved before get(). Each get() pulls all
 * six once, in field order, and hands the results to newInstance(). newInstance() can also be
 * called with ready objects and forwards them unchanged to the MainPresenter constructor.
 */
package com.quavedor.feature.main;

import app.checkout.ActivityController;
import app.profile.ProfileRepository;
import com.quavedor.feature.map.RentalActionCoordinator;
import com.quavedor.session.UserSessionStateRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainViewModelFactory implements Factory<MainPresenter> {
  private final Provider<UserSessionStateRepository> sessionManager;

  private final Provider<ProfileRepository> repository;

  private final Provider<ActivityController> useCase;

  /**
   * Supplies a RentalActionCoordinator, the type that MapScreenFactory builds.
   */
  private final Provider<RentalActionCoordinator> mapPresenter;

  /**
   * Supplies RentalActions, the type that MainControllerFactory builds around an
   * ActivityController.
   */
  private final Provider<RentalActions> mainController;

  /**
   * Supplies CheckoutActions, the type that MainPresenterFactory builds from an ActivityController
   * and a CheckoutLocationProvider.
   */
  private final Provider<CheckoutActions> mainPresenter;

  /**
   * Only stores the providers; no dependency is created until get() runs.
   */
  public MainViewModelFactory(Provider<UserSessionStateRepository> sessionManager,
      Provider<ProfileRepository> repository, Provider<ActivityController> useCase,
      Provider<RentalActionCoordinator> mapPresenter, Provider<RentalActions> mainController,
      Provider<CheckoutActions> mainPresenter) {
    this.sessionManager = sessionManager;
    this.repository = repository;
    this.useCase = useCase;
    this.mapPresenter = mapPresenter;
    this.mainController = mainController;
    this.mainPresenter = mainPresenter;
  }

  public static MainViewModelFactory create(Provider<UserSessionStateRepository> sessionManager,
      Provider<ProfileRepository> repository, Provider<ActivityController> useCase,
      Provider<RentalActionCoordinator> mapPresenter, Provider<RentalActions> mainController,
      Provider<CheckoutActions> mainPresenter) {
    return new MainViewModelFactory(sessionManager, repository, useCase, mapPresenter, mainController, mainPresenter);
  }

  /**
   * The six arguments reach the MainPresenter constructor in exactly this order.
   */
  public static MainPresenter newInstance(UserSessionStateRepository sessionManager,
      ProfileRepository repository, ActivityController useCase,
      RentalActionCoordinator mapPresenter, RentalActions mainController,
      CheckoutActions mainPresenter) {
    return new MainPresenter(sessionManager, repository, useCase, mapPresenter, mainController, mainPresenter);
  }

  @Override
  public MainPresenter get() {
    // All six providers are called on every request before the constructor runs; if one throws, no
    // presenter is created.
    return newInstance(sessionManager.get(), repository.get(), useCase.get(), mapPresenter.get(), mainController.get(), mainPresenter.get());
  }
}
