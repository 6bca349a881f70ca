/*
 * Builds LoginPresenter objects from an AuthApi, a TokenRepository and an Analytics provider.
 * get() resolves all three on every call and hands them through newInstance() to the constructor
 * in that fixed order.
 */
package com.quavedor.feature.login;

import analytics.tracking.Analytics;
import app.auth.AuthApi;
import com.quavedor.session.TokenRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final Provider<AuthApi> repository;

  private final Provider<TokenRepository> sessionStore;

  private final Provider<Analytics> tracker;

  public LoginPresenterFactory(Provider<AuthApi> repository, Provider<TokenRepository> sessionStore,
      Provider<Analytics> tracker) {
    this.repository = repository;
    this.sessionStore = sessionStore;
    this.tracker = tracker;
  }

  public static LoginPresenterFactory create(Provider<AuthApi> repository,
      Provider<TokenRepository> sessionStore, Provider<Analytics> tracker) {
    return new LoginPresenterFactory(repository, sessionStore, tracker);
  }

  /**
   * Direct path for callers that already hold the three objects; the order must match the
   * LoginPresenter constructor, since the arguments are passed on unchanged.
   */
  public static LoginPresenter newInstance(AuthApi repository, TokenRepository sessionStore,
      Analytics tracker) {
    return new LoginPresenter(repository, sessionStore, tracker);
  }

  @Override
  public LoginPresenter get() {
    // Resolves the providers in field order; if one throws, no presenter is created.
    return newInstance(repository.get(), sessionStore.get(), tracker.get());
  }
}
