package app.di.presenters;

import app.common.network.api.ApiClient;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<PromoCodeStore> {
  private final javax.inject.Provider<ApiClient> clientProvider;

  public PresenterFactory(javax.inject.Provider<ApiClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public PromoCodeStore get() {
    // Reads clientProvider on every call and builds a new PromoCodeStore; this factory caches
    // nothing between calls.
    return newInstance(clientProvider.get());
  }

  public static PresenterFactory create(javax.inject.Provider<ApiClient> clientProvider) {
    return new PresenterFactory(clientProvider);
  }

  public static PromoCodeStore newInstance(ApiClient client) {
    return new PromoCodeStore(client);
  }
}
