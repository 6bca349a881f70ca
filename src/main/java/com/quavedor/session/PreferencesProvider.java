/*
 * Dagger factory that gets the token SharedPreferences for the Context from contextProvider
 * through SessionModule.INSTANCE. PreferenceStoreFactory consumes SharedPreferences of this type.
 */
package com.quavedor.session;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesProvider implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PreferencesProvider create(Provider<Context> contextProvider) {
    return new PreferencesProvider(contextProvider);
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(contextProvider.get());
  }

  public static SharedPreferences providePreferences(Context context) {
    SharedPreferences preferences = SessionModule.INSTANCE.provideTokenPreferences(context);
    // A null from provideTokenPreferences throws NullPointerException here instead of reaching
    // TokenRepository.
    dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
