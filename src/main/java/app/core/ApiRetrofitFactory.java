/*
 * Builds the Retrofit instance that runs on the client with the AuthInterceptor added. Each get()
 * pulls Gson, the OkHttpClient and CoreConfig from its three providers and passes them to
 * provideApiRetrofit, which delegates to NetworkModule.provideRetrofit. Nothing is cached here;
 * DaggerCoreComponent wraps this factory in DoubleCheck, so one Retrofit is built on first use and
 * then shared.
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
public final class ApiRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> authClientProvider;

  private final Provider<CoreConfig> coreConfigProvider;

  public ApiRetrofitFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> authClientProvider, Provider<CoreConfig> coreConfigProvider) {
    this.gsonProvider = gsonProvider;
    this.authClientProvider = authClientProvider;
    this.coreConfigProvider = coreConfigProvider;
  }

  @Override
  public Retrofit get() {
    return provideApiRetrofit(gsonProvider.get(), authClientProvider.get(), coreConfigProvider.get());
  }

  public static ApiRetrofitFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> authClientProvider, Provider<CoreConfig> coreConfigProvider) {
    return new ApiRetrofitFactory(gsonProvider, authClientProvider, coreConfigProvider);
  }

  public static Retrofit provideApiRetrofit(Gson gson, OkHttpClient authClient,
      CoreConfig coreConfig) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException
    // instead of letting null reach callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(gson, authClient, coreConfig));
  }
}
