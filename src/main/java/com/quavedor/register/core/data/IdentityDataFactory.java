/*
 * Dagger factory that builds a new PhoneErrorMapper from gsonProvider's Gson on every get().
 * newInstance builds one straight from a given Gson without the provider.
 */
package com.quavedor.register.core.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IdentityDataFactory implements Factory<PhoneErrorMapper> {
  private final Provider<Gson> gsonProvider;

  public IdentityDataFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static IdentityDataFactory create(Provider<Gson> gsonProvider) {
    return new IdentityDataFactory(gsonProvider);
  }

  public static PhoneErrorMapper newInstance(Gson gson) {
    return new PhoneErrorMapper(gson);
  }

  @Override
  public PhoneErrorMapper get() {
    return newInstance(gsonProvider.get());
  }
}
