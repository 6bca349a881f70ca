package com.quavedor.session;

import dagger.internal.Factory;
import app.core.h0;
import app.core.i0;
import javax.inject.Provider;

/**
 * Builds a new SignOutManager on every get(), holding only providers between calls.
 */
public final class SessionManagerFactory implements Factory<SignOutManager> {
  private final Provider<UserSessionStateRepository> userSessionStateRepositoryProvider;

  private final Provider<f.c.m0.b> analyticsProvider;

  private final Provider<i0> signOutHandlerProvider;

  private final Provider<h0> signOutCallbackProvider;

  /**
   * The same type AccountProvider obtains from SessionModule.
   */
  private final Provider<MainThreadPoster> mainThreadPosterProvider;

  public SessionManagerFactory(Provider<UserSessionStateRepository> userSessionStateRepositoryProvider,
      Provider<f.c.m0.b> analyticsProvider, Provider<i0> signOutHandlerProvider,
      Provider<h0> signOutCallbackProvider, Provider<MainThreadPoster> mainThreadPosterProvider) {
    this.userSessionStateRepositoryProvider = userSessionStateRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.signOutHandlerProvider = signOutHandlerProvider;
    this.signOutCallbackProvider = signOutCallbackProvider;
    this.mainThreadPosterProvider = mainThreadPosterProvider;
  }

  public static SessionManagerFactory create(
      Provider<UserSessionStateRepository> userSessionStateRepositoryProvider,
      Provider<f.c.m0.b> analyticsProvider, Provider<i0> signOutHandlerProvider,
      Provider<h0> signOutCallbackProvider, Provider<MainThreadPoster> mainThreadPosterProvider) {
    return new SessionManagerFactory(userSessionStateRepositoryProvider, analyticsProvider, signOutHandlerProvider, signOutCallbackProvider, mainThreadPosterProvider);
  }

  /**
   * i0 and h0 are passed straight through in the order the SignOutManager constructor takes them.
   */
  public static SignOutManager newInstance(
      UserSessionStateRepository userSessionStateRepository, f.c.m0.b analytics,
      i0 signOutHandler, h0 signOutCallback,
      MainThreadPoster mainThreadPoster) {
    return new SignOutManager(userSessionStateRepository, analytics, signOutHandler, signOutCallback, mainThreadPoster);
  }

  @Override
  public SignOutManager get() {
    // The UserSessionStateRepository is taken with get() right away, unlike
    // PreferenceStoreFactory, which hands its provider on unresolved. So each SignOutManager
    // forces one to be built, and building one requires a TokenRepository.
    return newInstance(userSessionStateRepositoryProvider.get(), analyticsProvider.get(), signOutHandlerProvider.get(), signOutCallbackProvider.get(), mainThreadPosterProvider.get());
  }
}
