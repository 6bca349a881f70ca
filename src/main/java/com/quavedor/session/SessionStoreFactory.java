/*
 * Dagger factory for AuthInterceptor. It combines the token repository, the auth API, the sign-out
 * manager, Gson and the core config. Field names do not match the types they carry, so read the
 * generic type. Each get() builds a new interceptor from fresh provider calls.
 */
package com.quavedor.session;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionStoreFactory implements Factory<AuthInterceptor> {
  /**
   * Supplies the TokenRepository, the type PreferenceStoreFactory builds.
   */
  private final Provider<TokenRepository> profileRepositoryProvider;

  /**
   * Despite its name, this supplies the AuthApi that RetrofitServiceProvider builds.
   */
  private final Provider<AuthApi> analyticsTrackerProvider;

  /**
   * Supplies the SignOutManager that SessionManagerFactory builds.
   */
  private final Provider<SignOutManager> sessionRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies app.core.CoreConfig, the last constructor argument.
   */
  private final Provider<app.core.CoreConfig> authProvider;

  public SessionStoreFactory(Provider<TokenRepository> profileRepositoryProvider,
      Provider<AuthApi> analyticsTrackerProvider, Provider<SignOutManager> sessionRepositoryProvider,
      Provider<Gson> gsonProvider, Provider<app.core.CoreConfig> authProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.authProvider = authProvider;
  }

  public static SessionStoreFactory create(Provider<TokenRepository> profileRepositoryProvider,
      Provider<AuthApi> analyticsTrackerProvider, Provider<SignOutManager> sessionRepositoryProvider,
      Provider<Gson> gsonProvider, Provider<app.core.CoreConfig> authProvider) {
    return new SessionStoreFactory(profileRepositoryProvider, analyticsTrackerProvider, sessionRepositoryProvider, gsonProvider, authProvider);
  }

  public static AuthInterceptor newInstance(TokenRepository profileRepository,
      AuthApi analyticsTracker, SignOutManager sessionRepository, Gson gson, app.core.CoreConfig auth) {
    return new AuthInterceptor(profileRepository, analyticsTracker, sessionRepository, gson, auth);
  }

  @Override
  public AuthInterceptor get() {
    // Values are taken in constructor order. If one provider throws, the later providers are not
    // called and no interceptor is built.
    return newInstance(profileRepositoryProvider.get(), analyticsTrackerProvider.get(), sessionRepositoryProvider.get(), gsonProvider.get(), authProvider.get());
  }
}
