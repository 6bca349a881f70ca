package com.quavedor.session;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionHolderFactory implements Factory<UserSessionStateRepository> {
  private final Provider<TokenRepository> preferencesProvider;

  public SessionHolderFactory(Provider<TokenRepository> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static SessionHolderFactory create(Provider<TokenRepository> preferencesProvider) {
    return new SessionHolderFactory(preferencesProvider);
  }

  /**
   * Needs a built TokenRepository, whereas TokenRepository receives this type only wrapped in dagger.Lazy,
   * not as an instance.
   */
  public static UserSessionStateRepository newInstance(TokenRepository preferences) {
    return new UserSessionStateRepository(preferences);
  }

  @Override
  public UserSessionStateRepository get() {
    return newInstance(preferencesProvider.get());
  }
}
