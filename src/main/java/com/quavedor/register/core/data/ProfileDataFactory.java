/*
 * Dagger factory that builds a new CredentialsErrorMapper from gsonProvider's Gson on every get().
 * The static newInstance skips the provider and builds one straight from a given Gson.
 */
package com.quavedor.register.core.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileDataFactory implements Factory<CredentialsErrorMapper> {
  private final Provider<Gson> gsonProvider;

  public ProfileDataFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static ProfileDataFactory create(Provider<Gson> gsonProvider) {
    return new ProfileDataFactory(gsonProvider);
  }

  public static CredentialsErrorMapper newInstance(Gson gson) {
    return new CredentialsErrorMapper(gson);
  }

  @Override
  public CredentialsErrorMapper get() {
    return newInstance(gsonProvider.get());
  }
}
