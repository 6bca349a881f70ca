/*
 * Dagger factory for SignOutManager. get() takes one value from each of five providers and passes
 * them to newInstance, which forwards them in the same order to the SignOutManager constructor. No
 * instance is kept: every get() queries all five providers and builds a new manager.
 */
package com.quavedor.session;

import dagger.internal.Factory;
import app.core.SignOutCallback;
import app.core.SignOutHandler;
import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<SignOutManager> {
  /**
   * Supplies the UserSessionStateRepository, the type SessionHolderFactory builds from a
   * TokenRepository.
   */
  private final Provider<UserSessionStateRepository> userSessionStateRepositoryProvider;

  private final Provider<analytics.tracking.Analytics> analyticsProvider;

  private final Provider<SignOutHandler> signOutHandlerProvider;

  private final Provider<SignOutCallback> signOutCallbackProvider;

  /**
   * Supplies the MainThreadPoster, the type AccountProvider returns from SessionModule.
   */
  private final Provider<MainThreadPoster> mainThreadPosterProvider;

  public SessionManagerFactory(Provider<UserSessionStateRepository> userSessionStateRepositoryProvider,
      Provider<analytics.tracking.Analytics> analyticsProvider, Provider<SignOutHandler> signOutHandlerProvider,
      Provider<SignOutCallback> signOutCallbackProvider, Provider<MainThreadPoster> mainThreadPosterProvider) {
    this.userSessionStateRepositoryProvider = userSessionStateRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.signOutHandlerProvider = signOutHandlerProvider;
    this.signOutCallbackProvider = signOutCallbackProvider;
    this.mainThreadPosterProvider = mainThreadPosterProvider;
  }

  public static SessionManagerFactory create(
      Provider<UserSessionStateRepository> userSessionStateRepositoryProvider,
      Provider<analytics.tracking.Analytics> analyticsProvider, Provider<SignOutHandler> signOutHandlerProvider,
      Provider<SignOutCallback> signOutCallbackProvider, Provider<MainThreadPoster> mainThreadPosterProvider) {
    return new SessionManagerFactory(userSessionStateRepositoryProvider, analyticsProvider, signOutHandlerProvider, signOutCallbackProvider, mainThreadPosterProvider);
  }

  /**
   * SignOutHandler and SignOutCallback are passed straight through in the order the SignOutManager constructor takes them.
   */
  public static SignOutManager newInstance(
      UserSessionStateRepository userSessionStateRepository, analytics.tracking.Analytics analytics,
      SignOutHandler signOutHandler, SignOutCallback signOutCallback,
      MainThreadPoster mainThreadPoster) {
    return new SignOutManager(userSessionStateRepository, analytics, signOutHandler, signOutCallback, mainThreadPoster);
  }

  @Override
  public SignOutManager get() {
    // Providers are called in constructor order. If one throws, no manager is built and the
    // providers after it are not called.
    return newInstance(userSessionStateRepositoryProvider.get(), analyticsProvider.get(), signOutHandlerProvider.get(), signOutCallbackProvider.get(), mainThreadPosterProvider.get());
  }
}
