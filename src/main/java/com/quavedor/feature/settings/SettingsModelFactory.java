package com.quavedor.feature.settings;

import app.core.SignOutHandler;
import analytics.tracking.Analytics;
import app.checkout.ActivityController;

/**
 * Produces a new SignOutCoordinator on every get(). Its constructor takes an ActivityController, a
 * SignOutHandler and Analytics, in that order.
 */
public final class SettingsModelFactory implements g.b.e_2<SignOutCoordinator> {
  private final j.a.a<ActivityController> clientProvider;

  private final j.a.a<SignOutHandler> contextProvider;

  private final j.a.a<Analytics> loggerProvider;

  public SettingsModelFactory(j.a.a<ActivityController> clientProvider,
      j.a.a<SignOutHandler> contextProvider, j.a.a<Analytics> loggerProvider) {
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SignOutCoordinator get() {
    return newInstance(clientProvider.get(), contextProvider.get(), loggerProvider.get());
  }

  public static SettingsModelFactory create(j.a.a<ActivityController> clientProvider,
      j.a.a<SignOutHandler> contextProvider, j.a.a<Analytics> loggerProvider) {
    return new SettingsModelFactory(clientProvider, contextProvider, loggerProvider);
  }

  /**
   * The parameter named controller holds the SignOutHandler, and client holds the
   * ActivityController.
   */
  public static SignOutCoordinator newInstance(ActivityController client,
      SignOutHandler controller, Analytics logger) {
    return new SignOutCoordinator(client, controller, logger);
  }
}
