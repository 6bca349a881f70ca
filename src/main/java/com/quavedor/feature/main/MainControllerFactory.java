/*
 * Builds RentalActions objects around an ActivityController taken from its provider each time
 * get() runs; create() only wraps the provider and newInstance() calls the constructor.
 */
package com.quavedor.feature.main;

import app.checkout.ActivityController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainControllerFactory implements Factory<RentalActions> {
  private final Provider<ActivityController> useCase;

  public MainControllerFactory(Provider<ActivityController> useCase) {
    this.useCase = useCase;
  }

  public static MainControllerFactory create(Provider<ActivityController> useCase) {
    return new MainControllerFactory(useCase);
  }

  /**
   * Direct path when the controller is already resolved.
   */
  public static RentalActions newInstance(ActivityController useCase) {
    return new RentalActions(useCase);
  }

  @Override
  public RentalActions get() {
    return newInstance(useCase.get());
  }
}
