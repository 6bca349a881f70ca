/*
 * Gets SharedPreferences for the injected Context from
 * PreferencesProvider.INSTANCE.getPreferences; each get() asks again, but ReviewComponentImpl
 * wraps this factory in DoubleCheck, so its component asks only once.
 */
package com.quavedor.appreview;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(contextProvider.get());
  }

  public static PreferencesFactory create(Provider<Context> contextProvider) {
    return new PreferencesFactory(contextProvider);
  }

  public static SharedPreferences providePreferences(Context context) {
    // Throws NullPointerException if getPreferences returns null.
    return Preconditions.checkNotNullFromProvides(PreferencesProvider.INSTANCE.getPreferences(context));
  }
}
