package com.quavedor.session;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextStoreProvider implements Factory<f.d.a.a.h_2> {
  private final Provider<Context> contextProvider;

  public ContextStoreProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextStoreProvider create(Provider<Context> contextProvider) {
    return new ContextStoreProvider(contextProvider);
  }

  @Override
  public f.d.a.a.h_2 get() {
    return provideStore(contextProvider.get());
  }

  /**
   * The store comes from SessionModule.provideRxSharedPreferences with the supplied Context. A new
   * lookup happens on every get(), since this factory keeps no result.
   */
  public static f.d.a.a.h_2 provideStore(Context context) {
    f.d.a.a.h_2 store = SessionModule.INSTANCE.provideRxSharedPreferences(context);
    g.b.h_2.e(store);
    return store;
  }
}
