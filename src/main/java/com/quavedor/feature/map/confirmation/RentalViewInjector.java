/*
 * Static setters that put two dependencies into fields of a ConfirmationDialogView.
 */
package com.quavedor.feature.map.confirmation;

import app.checkout.UserGuideLauncher;

import com.quavedor.session.UserSessionStateRepository;

public final class RentalViewInjector {
  public static <T> void setPresenterCallback(ConfirmationDialogView<T> instance,
      dagger.Lazy<UserGuideLauncher> presenterCallback) {
    // Stores the Lazy itself, so no launcher is built until get() is called on it.
    instance.onboardingCoordinator = presenterCallback;
  }

  public static <T> void setSession(ConfirmationDialogView<T> instance,
      UserSessionStateRepository session) {
    instance.userSessionStateRepository = session;
  }
}
