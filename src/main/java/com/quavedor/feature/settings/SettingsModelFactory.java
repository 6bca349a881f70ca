/*
 * Builds a SignOutCoordinator from an ActivityController, a SignOutHandler and Analytics, each
 * held as a provider. get resolves the three providers in turn and passes them to newInstance, so
 * each call makes a new coordinator. That coordinator type is the first input that
 * SettingsViewFactory takes.
 */
package com.quavedor.feature.settings;

import app.core.SignOutHandler;
import analytics.tracking.Analytics;
import app.checkout.ActivityController;

public final class SettingsModelFactory implements dagger.internal.Factory<SignOutCoordinator> {
  /**
   * Holds the ActivityController, the first constructor argument.
   */
  private final javax.inject.Provider<ActivityController> clientProvider;

  /**
   * Holds the SignOutHandler, passed second.
   */
  private final javax.inject.Provider<SignOutHandler> contextProvider;

  /**
   * Holds the Analytics instance, passed third.
   */
  private final javax.inject.Provider<Analytics> loggerProvider;

  public SettingsModelFactory(javax.inject.Provider<ActivityController> clientProvider,
      javax.inject.Provider<SignOutHandler> contextProvider, javax.inject.Provider<Analytics> loggerProvider) {
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SignOutCoordinator get() {
    return newInstance(clientProvider.get(), contextProvider.get(), loggerProvider.get());
  }

  public static SettingsModelFactory create(javax.inject.Provider<ActivityController> clientProvider,
      javax.inject.Provider<SignOutHandler> contextProvider, javax.inject.Provider<Analytics> loggerProvider) {
    return new SettingsModelFactory(clientProvider, contextProvider, loggerProvider);
  }

  public static SignOutCoordinator newInstance(ActivityController client,
      SignOutHandler controller, Analytics logger) {
    return new SignOutCoordinator(client, controller, logger);
  }
}
