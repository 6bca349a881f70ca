/*
 * Dagger factory that turns the Context from contextProvider into an RxSharedPreferences through
 * SessionModule.INSTANCE, asking the module afresh on each get(). This is the store type that
 * StorageRepositoryFactory receives through its networkProvider.
 */
package com.quavedor.session;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextStoreProvider implements Factory<com.f2prateek.rx.preferences2.RxSharedPreferences> {
  private final Provider<Context> contextProvider;

  public ContextStoreProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextStoreProvider create(Provider<Context> contextProvider) {
    return new ContextStoreProvider(contextProvider);
  }

  @Override
  public com.f2prateek.rx.preferences2.RxSharedPreferences get() {
    return provideStore(contextProvider.get());
  }

  public static com.f2prateek.rx.preferences2.RxSharedPreferences provideStore(Context context) {
    com.f2prateek.rx.preferences2.RxSharedPreferences store = SessionModule.INSTANCE.provideRxSharedPreferences(context);
    // A null from the module stops injection with a NullPointerException instead of passing null
    // on.
    dagger.internal.Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}
