/*
 * Wires the update gate into the module: get() pulls a PlayStoreUpdateGate from cacheProvider and
 * passes it to AppModule.provideUpdateForcer. The static create() and provideListener let callers
 * build the factory or call the provider method directly with a gate they already hold.
 */
package com.quavedor.application;

import com.quavedor.application.appupdate.PlayStoreUpdateGate;

import app.configuration.MinAppVersionFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the MinAppVersionFilter that AppModule.provideUpdateForcer makes of the
 * PlayStoreUpdateGate.
 */
public final class ListenerFactory implements Factory<MinAppVersionFilter> {
  private final AppModule component;

  private final Provider<PlayStoreUpdateGate> cacheProvider;

  public ListenerFactory(AppModule component, Provider<PlayStoreUpdateGate> cacheProvider) {
    this.component = component;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public MinAppVersionFilter get() {
    // A gate is requested from cacheProvider on every call, and this factory does not memoize the
    // resulting filter either.
    return provideListener(component, cacheProvider.get());
  }

  public static ListenerFactory create(AppModule component,
      Provider<PlayStoreUpdateGate> cacheProvider) {
    return new ListenerFactory(component, cacheProvider);
  }

  public static MinAppVersionFilter provideListener(AppModule instance, PlayStoreUpdateGate cache) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateForcer(cache));
  }
}
