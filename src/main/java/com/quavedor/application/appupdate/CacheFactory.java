/*
 * Builds a PlayStoreUpdateGate with its constructor, from a Context and an ActivityProvider pulled
 * from their providers, without going through a module. Every get() makes a new gate, so sharing
 * one needs a scoped wrapper around this factory.
 */
package com.quavedor.application.appupdate;

import android.content.Context;

import app.injection.ActivityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheFactory implements Factory<PlayStoreUpdateGate> {
  private final Provider<Context> contextProvider;

  private final Provider<ActivityProvider> settingsProvider;

  public CacheFactory(Provider<Context> contextProvider,
      Provider<ActivityProvider> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PlayStoreUpdateGate get() {
    return provideCache(contextProvider.get(), settingsProvider.get());
  }

  public static CacheFactory create(Provider<Context> contextProvider,
      Provider<ActivityProvider> settingsProvider) {
    return new CacheFactory(contextProvider, settingsProvider);
  }

  public static PlayStoreUpdateGate provideCache(Context context, ActivityProvider settings) {
    // A constructor call cannot yield null, so no null check is needed here.
    return new PlayStoreUpdateGate(context, settings);
  }
}
