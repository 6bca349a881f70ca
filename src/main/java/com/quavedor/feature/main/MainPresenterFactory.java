/*
 * Builds CheckoutActions objects from an ActivityController and a CheckoutLocationProvider. get()
 * resolves both providers, in that order, on every call and passes them to newInstance(), which
 * calls the constructor.
 */
package com.quavedor.feature.main;

import app.checkout.ActivityController;
import app.checkout.CheckoutLocationProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<CheckoutActions> {
  private final Provider<ActivityController> useCase;

  private final Provider<CheckoutLocationProvider> settings;

  public MainPresenterFactory(Provider<ActivityController> useCase,
      Provider<CheckoutLocationProvider> settings) {
    this.useCase = useCase;
    this.settings = settings;
  }

  public static MainPresenterFactory create(Provider<ActivityController> useCase,
      Provider<CheckoutLocationProvider> settings) {
    return new MainPresenterFactory(useCase, settings);
  }

  /**
   * Argument order follows the CheckoutActions constructor, controller first and location provider
   * second, and the values are forwarded unchanged.
   */
  public static CheckoutActions newInstance(ActivityController useCase,
      CheckoutLocationProvider settings) {
    return new CheckoutActions(useCase, settings);
  }

  @Override
  public CheckoutActions get() {
    return newInstance(useCase.get(), settings.get());
  }
}
