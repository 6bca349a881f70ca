/*
 * Builds a PaymentIntentRepository from three providers. Each get() asks every provider for a
 * value and hands the results to newInstance, which calls the constructor, so no repository is
 * cached. create does nothing beyond calling the constructor.
 */
package app.factory;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentIntentRepositoryFactory implements Factory<PaymentIntentRepository> {
  private final Provider<PaymentIntentApi> apiProvider;

  private final Provider<PaymentApiErrorMapper> errorMapperProvider;

  private final Provider<Gson> gsonProvider;

  public PaymentIntentRepositoryFactory(Provider<PaymentIntentApi> apiProvider,
      Provider<PaymentApiErrorMapper> errorMapperProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.gsonProvider = gsonProvider;
  }

  public static PaymentIntentRepositoryFactory create(Provider<PaymentIntentApi> apiProvider,
      Provider<PaymentApiErrorMapper> errorMapperProvider, Provider<Gson> gsonProvider) {
    return new PaymentIntentRepositoryFactory(apiProvider, errorMapperProvider, gsonProvider);
  }

  public static PaymentIntentRepository newInstance(PaymentIntentApi api,
      PaymentApiErrorMapper errorMapper, Gson gson) {
    return new PaymentIntentRepository(api, errorMapper, gson);
  }

  @Override
  public PaymentIntentRepository get() {
    // Java evaluates the arguments left to right, so the providers run in api, errorMapper, gson
    // order, and if one throws, the later ones are not called.
    return newInstance(apiProvider.get(), errorMapperProvider.get(), gsonProvider.get());
  }
}
