package app.rental2;

import app.common.network.api.ApiClient;

import g.b.e_2;

public final class CompositeServiceFactory implements e_2<CurrentActivityRepository> {
  private final j.a.a<ApiClient> apiProvider;

  private final j.a.a<CurrentActivityPrefsConverter> parserProvider;

  public CompositeServiceFactory(j.a.a<ApiClient> apiProvider,
      j.a.a<CurrentActivityPrefsConverter> parserProvider) {
    this.apiProvider = apiProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public CurrentActivityRepository get() {
    // Both providers are read on every call, api first, then parser. Their results go to a new
    // CurrentActivityRepository in that constructor order.
    return newInstance(apiProvider.get(), parserProvider.get());
  }

  public static CompositeServiceFactory create(j.a.a<ApiClient> apiProvider,
      j.a.a<CurrentActivityPrefsConverter> parserProvider) {
    return new CompositeServiceFactory(apiProvider, parserProvider);
  }

  public static CurrentActivityRepository newInstance(ApiClient api,
      CurrentActivityPrefsConverter parser) {
    return new CurrentActivityRepository(api, parser);
  }
}
