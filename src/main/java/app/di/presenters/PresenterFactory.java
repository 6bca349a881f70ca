/*
 * Supplies PromoCodeStore objects to Dagger. get takes whatever RxSharedPreferences the provider
 * returns at that moment and builds a fresh store through newInstance. Code that already holds the
 * preferences can call newInstance directly.
 */
package app.di.presenters;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<PromoCodeStore> {
  private final javax.inject.Provider<RxSharedPreferences> clientProvider;

  public PresenterFactory(javax.inject.Provider<RxSharedPreferences> clientProvider) {
    this.clientProvider = clientProvider;
  }

  /**
   * Each call constructs a new store; this factory keeps no instance between calls.
   */
  @Override
  public PromoCodeStore get() {
    return newInstance(clientProvider.get());
  }

  public static PresenterFactory create(javax.inject.Provider<RxSharedPreferences> clientProvider) {
    return new PresenterFactory(clientProvider);
  }

  public static PromoCodeStore newInstance(RxSharedPreferences client) {
    return new PromoCodeStore(client);
  }
}
