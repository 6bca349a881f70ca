/*
 * Turns a builder into the finished OkHttpClient via NetworkModule.buildHttpClient. In the
 * component its builder provider is the DelegateFactory placeholder, so get() works only after
 * that delegate is set. Because the builder provider is not cached, it receives a builder from its
 * own call.
 */
package app.core;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  public OkHttpClientFactory(Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(okHttpClientBuilderProvider.get());
  }

  public static OkHttpClientFactory create(Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
    return new OkHttpClientFactory(okHttpClientBuilderProvider);
  }

  public static OkHttpClient provideOkHttpClient(OkHttpClient.Builder okHttpClientBuilder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.buildHttpClient(okHttpClientBuilder));
  }
}
