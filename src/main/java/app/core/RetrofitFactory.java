/*
 * Builds the Retrofit that DaggerCoreComponent returns from getRetrofit and uses for AuthApi, from
 * Gson, the client made by OkHttpClientFactory, and CoreConfig. It calls
 * NetworkModule.provideOAuthRetrofit, whereas ApiRetrofitFactory calls provideRetrofit over the
 * auth client. get() reads all three providers on each call.
 */
package app.core;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RetrofitFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CoreConfig> coreConfigProvider;

  public RetrofitFactory(Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoreConfig> coreConfigProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.coreConfigProvider = coreConfigProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(gsonProvider.get(), okHttpClientProvider.get(), coreConfigProvider.get());
  }

  public static RetrofitFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<CoreConfig> coreConfigProvider) {
    return new RetrofitFactory(gsonProvider, okHttpClientProvider, coreConfigProvider);
  }

  public static Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient,
      CoreConfig coreConfig) {
    // A null Retrofit from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOAuthRetrofit(gson, okHttpClient, coreConfig));
  }
}
