/*
 * Supplies the HttpLoggingInterceptor from NetworkModule.provideLoggingInterceptor. Having no
 * inputs, it is reached through one shared instance from getInstance, and the component caches the
 * interceptor with DoubleCheck before the builder factory uses it.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideInterceptor();
  }

  public static InterceptorFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final InterceptorFactory INSTANCE = new InterceptorFactory();
  }
}
