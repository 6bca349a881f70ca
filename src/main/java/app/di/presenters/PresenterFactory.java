package app.di.presenters;

import app.common.network.api.ApiClient;

import g.b.e_2;

public final class PresenterFactory implements e_2<PromoCodeStore> {
  private final j.a.a<ApiClient> clientProvider;

  public PresenterFactory(j.a.a<ApiClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public PromoCodeStore get() {
    // Reads clientProvider on every call and builds a new PromoCodeStore; this factory caches
    // nothing between calls.
    return newInstance(clientProvider.get());
  }

  public static PresenterFactory create(j.a.a<ApiClient> clientProvider) {
    return new PresenterFactory(clientProvider);
  }

  public static PromoCodeStore newInstance(ApiClient client) {
    return new PromoCodeStore(client);
  }
}
