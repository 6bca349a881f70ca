/*
 * Produces the ResultSource by fetching a RentalSystemStore from storeProvider and handing it to
 * AppModule.provideClosedSystemsRegister; get() repeats this on every call, and the static
 * provideRegisterData lets a caller that already holds a store skip the provider.
 */
package com.quavedor.application;

import app.di.location.RentalSystemStore;

import com.quavedor.register.core.data.ResultSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterDataFactory implements Factory<ResultSource> {
  private final AppModule component;

  private final Provider<RentalSystemStore> storeProvider;

  public RegisterDataFactory(AppModule component,
      Provider<RentalSystemStore> storeProvider) {
    this.component = component;
    this.storeProvider = storeProvider;
  }

  @Override
  public ResultSource get() {
    return provideRegisterData(component, storeProvider.get());
  }

  public static RegisterDataFactory create(AppModule component,
      Provider<RentalSystemStore> storeProvider) {
    return new RegisterDataFactory(component, storeProvider);
  }

  public static ResultSource provideRegisterData(AppModule instance,
      RentalSystemStore store) {
    // A null from the module ends in NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideClosedSystemsRegister(store));
  }
}
