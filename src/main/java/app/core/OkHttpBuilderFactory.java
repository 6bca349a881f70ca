/*
 * Assembles an OkHttpClient.Builder from the Context and six interceptors (logging, header,
 * location header, transaction, OkReplay and request id) through
 * NetworkModule.createHttpClientBuilder. get() resolves all seven providers in parameter order and
 * passes the values on; nothing is cached here. In DaggerCoreComponent this factory becomes the
 * builder placeholder's delegate without a DoubleCheck wrapper, so every request for a builder
 * triggers a new call. The interceptors themselves are DoubleCheck singletons shared between those
 * builders.
 */
package app.core;

import android.content.Context;

import app.network.HeaderInterceptor;
import app.network.LocationHeaderInterceptor;
import app.network.RequestIdInterceptor;

import com.quavedor.interceptors.transaction.TransactionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  // Each provider is stored as given and read only in get().
  private final Provider<Context> contextProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<LocationHeaderInterceptor> locationHeaderInterceptorProvider;

  // In the component this is where the builder reaches into the auth chain: the transaction
  // interceptor depends on the auth Retrofit, whose client is made from a builder this factory
  // supplies.
  private final Provider<TransactionInterceptor> transactionInterceptorProvider;

  private final Provider<okreplay.OkReplayInterceptor> callAdapterFactoryProvider;

  private final Provider<RequestIdInterceptor> requestIdInterceptorProvider;

  public OkHttpBuilderFactory(Provider<Context> contextProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<LocationHeaderInterceptor> locationHeaderInterceptorProvider,
      Provider<TransactionInterceptor> transactionInterceptorProvider,
      Provider<okreplay.OkReplayInterceptor> callAdapterFactoryProvider,
      Provider<RequestIdInterceptor> requestIdInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.locationHeaderInterceptorProvider = locationHeaderInterceptorProvider;
    this.transactionInterceptorProvider = transactionInterceptorProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.requestIdInterceptorProvider = requestIdInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Any exception thrown while resolving an interceptor provider propagates out of get() before
    // the module is called.
    return provideOkHttpBuilder(contextProvider.get(), loggingInterceptorProvider.get(), headerInterceptorProvider.get(), locationHeaderInterceptorProvider.get(), transactionInterceptorProvider.get(), callAdapterFactoryProvider.get(), requestIdInterceptorProvider.get());
  }

  public static OkHttpBuilderFactory create(Provider<Context> contextProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<LocationHeaderInterceptor> locationHeaderInterceptorProvider,
      Provider<TransactionInterceptor> transactionInterceptorProvider,
      Provider<okreplay.OkReplayInterceptor> callAdapterFactoryProvider,
      Provider<RequestIdInterceptor> requestIdInterceptorProvider) {
    // Only stores the providers and resolves none, so it can be called while some of them are
    // still unset placeholders.
    return new OkHttpBuilderFactory(contextProvider, loggingInterceptorProvider, headerInterceptorProvider, locationHeaderInterceptorProvider, transactionInterceptorProvider, callAdapterFactoryProvider, requestIdInterceptorProvider);
  }

  public static OkHttpClient.Builder provideOkHttpBuilder(Context context,
      HttpLoggingInterceptor loggingInterceptor, HeaderInterceptor headerInterceptor,
      LocationHeaderInterceptor locationHeaderInterceptor,
      TransactionInterceptor transactionInterceptor, okreplay.OkReplayInterceptor callAdapterFactory,
      RequestIdInterceptor requestIdInterceptor) {
    // A null builder from the module becomes a NullPointerException with the non-nullable provider
    // message.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createHttpClientBuilder(context, loggingInterceptor, headerInterceptor, locationHeaderInterceptor, transactionInterceptor, callAdapterFactory, requestIdInterceptor));
  }
}
