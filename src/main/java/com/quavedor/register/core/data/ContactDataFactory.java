/*
 * Dagger factory that builds a new ErrorSetMapper from gsonProvider's Gson on every get().
 * newInstance builds one directly from a given Gson.
 */
package com.quavedor.register.core.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactDataFactory implements Factory<ErrorSetMapper> {
  private final Provider<Gson> gsonProvider;

  public ContactDataFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static ContactDataFactory create(Provider<Gson> gsonProvider) {
    return new ContactDataFactory(gsonProvider);
  }

  public static ErrorSetMapper newInstance(Gson gson) {
    return new ErrorSetMapper(gson);
  }

  @Override
  public ErrorSetMapper get() {
    return newInstance(gsonProvider.get());
  }
}
