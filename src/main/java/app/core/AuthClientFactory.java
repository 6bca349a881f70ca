/*
 * Produces the OkHttpClient that has the AuthInterceptor added, by handing a builder and the
 * interceptor to NetworkModule.addAuthInterceptor. In DaggerCoreComponent the builder provider is
 * a DelegateFactory placeholder, so calling get() before its delegate is set throws
 * IllegalStateException.
 */
package app.core;

import com.quavedor.session.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public AuthClientFactory(Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideAuthClient(okHttpClientBuilderProvider.get(), authInterceptorProvider.get());
  }

  public static AuthClientFactory create(Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    return new AuthClientFactory(okHttpClientBuilderProvider, authInterceptorProvider);
  }

  public static OkHttpClient provideAuthClient(OkHttpClient.Builder okHttpClientBuilder,
      AuthInterceptor authInterceptor) {
    // A null client from addAuthInterceptor fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.addAuthInterceptor(okHttpClientBuilder, authInterceptor));
  }
}
