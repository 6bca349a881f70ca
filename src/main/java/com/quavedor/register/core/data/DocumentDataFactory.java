/*
 * Dagger factory that builds a new RegistrationErrorMapper from gsonProvider's Gson on every
 * get(). The static newInstance skips the provider and builds one straight from a given Gson.
 */
package com.quavedor.register.core.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DocumentDataFactory implements Factory<RegistrationErrorMapper> {
  private final Provider<Gson> gsonProvider;

  public DocumentDataFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static DocumentDataFactory create(Provider<Gson> gsonProvider) {
    return new DocumentDataFactory(gsonProvider);
  }

  public static RegistrationErrorMapper newInstance(Gson gson) {
    return new RegistrationErrorMapper(gson);
  }

  @Override
  public RegistrationErrorMapper get() {
    return newInstance(gsonProvider.get());
  }
}
