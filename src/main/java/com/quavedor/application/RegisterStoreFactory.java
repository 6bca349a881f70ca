/*
 * Produces a TokenHolder from AppModule.provideUserLanguageCodeSource, fed with the
 * LanguageProvider taken from clientProvider; get() runs the provider and the module method each
 * time, and nothing is cached.
 */
package com.quavedor.application;

import app.core.LanguageProvider;

import com.quavedor.register.core.data.TokenHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterStoreFactory implements Factory<TokenHolder> {
  private final AppModule component;

  private final Provider<LanguageProvider> clientProvider;

  public RegisterStoreFactory(AppModule component, Provider<LanguageProvider> clientProvider) {
    this.component = component;
    this.clientProvider = clientProvider;
  }

  @Override
  public TokenHolder get() {
    // clientProvider.get() runs before the module call, so any failure in obtaining the
    // LanguageProvider surfaces here first.
    return provideRegisterStore(component, clientProvider.get());
  }

  public static RegisterStoreFactory create(AppModule component,
      Provider<LanguageProvider> clientProvider) {
    return new RegisterStoreFactory(component, clientProvider);
  }

  public static TokenHolder provideRegisterStore(AppModule instance, LanguageProvider client) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserLanguageCodeSource(client));
  }
}
