/*
 * Sets injected dependencies directly on RegisterActivity fields, one per static method. Go by the
 * body, not the method name: injectDataManager fills analytics and injectErrorHandler fills
 * sessionVerifier.
 */
package com.quavedor.feature.register;

import analytics.tracking.Analytics;
import com.quavedor.common.SessionRouter;
import dagger.Lazy;

public final class RegisterActivityMembersInjector {
  public static void injectDataManager(RegisterActivity instance, Analytics data) {
    instance.analytics = data;
  }

  public static void injectPresenterProvider(RegisterActivity instance,
      Lazy<RegisterPresenter> registerPresenterProvider) {
    // Kept as a Lazy, so the presenter is built only when first requested.
    instance.registerPresenterProvider = registerPresenterProvider;
  }

  public static void injectHelper(RegisterActivity instance, RegistrationStepFactory helper) {
    instance.registerStepsNavigator = helper;
  }

  public static void injectErrorHandler(RegisterActivity instance, SessionRouter errorHandler) {
    instance.sessionVerifier = errorHandler;
  }
}
