/*
 * Creates the AppLanguageSync from two inputs, a ProfileRepository and a LanguageProvider, by
 * passing both to AppModule.provideProfileLanguageSynchronizer. get() pulls each from its own
 * provider on every call, while the static create and provideSessionService offer the same path to
 * callers holding a module or ready-made arguments.
 */
package com.quavedor.application;

import app.core.LanguageProvider;
import app.profile.AppLanguageSync;
import app.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionServiceFactory implements Factory<AppLanguageSync> {
  private final AppModule component;

  private final Provider<ProfileRepository> sessionProvider;

  private final Provider<LanguageProvider> clientProvider;

  public SessionServiceFactory(AppModule component,
      Provider<ProfileRepository> sessionProvider,
      Provider<LanguageProvider> clientProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public AppLanguageSync get() {
    // Java evaluates arguments left to right, so sessionProvider is queried before clientProvider.
    return provideSessionService(component, sessionProvider.get(), clientProvider.get());
  }

  public static SessionServiceFactory create(AppModule component,
      Provider<ProfileRepository> sessionProvider,
      Provider<LanguageProvider> clientProvider) {
    return new SessionServiceFactory(component, sessionProvider, clientProvider);
  }

  public static AppLanguageSync provideSessionService(AppModule instance,
      ProfileRepository session, LanguageProvider client) {
    // Never yields null; checkNotNullFromProvides throws instead.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileLanguageSynchronizer(session, client));
  }
}
