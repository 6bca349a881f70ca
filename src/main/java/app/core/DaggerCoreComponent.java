/*
 * Implements CoreComponent by wiring every dependency as a Provider field inside initialize, which
 * the private constructor calls once. The eight values given to create become InstanceFactory
 * providers. Most others are DoubleCheck-wrapped factories, built lazily on first get() and then
 * reused for the component's lifetime. Three DelegateFactory placeholders, for the builder, the
 * token repository and Retrofit, let providers be wired before the providers they depend on exist,
 * which breaks the cycles among session, sign-out and HTTP setup. Each getter only calls get() on
 * one field, so nothing is built until something asks for it.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import analytics.tracking.Analytics;

import app.network.HeaderInterceptor;
import app.network.LocationHeaderFormatter;
import app.core.network.LocationHeaderFormatterFactory;
import app.network.LocationHeaderInterceptor;
import app.core.network.LocationHeaderInterceptorFactory;
import app.network.LocationProvider;
import app.network.RequestIdInterceptor;
import app.core.network.RequestIdInterceptorFactory;
import app.network.UserAgentProvider;
import app.core.network.HeaderInterceptorFactory;

import com.quavedor.common.SessionStateProvider;
import com.quavedor.interceptors.transaction.TransactionInterceptor;
import com.quavedor.interceptors.transaction.TransactionInterceptorFactory;
import com.quavedor.interceptors.transaction.TransactionServiceFactory;
import com.quavedor.interceptors.transaction.TransactionStatusApi;
import com.quavedor.session.AccountProvider;
import com.quavedor.session.AuthApi;
import com.quavedor.session.AuthInterceptor;
import com.quavedor.session.ContextStoreProvider;
import com.quavedor.session.PreferenceStoreFactory;
import com.quavedor.session.PreferencesProvider;
import com.quavedor.session.RetrofitServiceProvider;
import com.quavedor.session.SessionHolderFactory;
import com.quavedor.session.SessionManagerFactory;
import com.quavedor.session.SessionStoreFactory;
import com.quavedor.session.SignOutManager;
import com.quavedor.session.TokenRepository;
import com.quavedor.session.UserSessionStateRepository;
import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.threeten.bp.Clock;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerCoreComponent implements CoreComponent {
  // Every provider field is assigned in initialize and not reassigned afterwards.
  private Provider<Application> applicationProvider;

  private Provider<CoreConfig> coreConfigProvider;

  private Provider<AnalyticsSetup> analyticsSetupProvider;

  private Provider<Context> contextProvider;

  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<UserAgentProvider> userAgentProvider;

  private Provider<LocationProvider> locationProvider;

  private Provider<LocationHeaderFormatter> locationHeaderFormatterProvider;

  private Provider<LanguageProvider> languageProvider;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  private Provider<LocationHeaderInterceptor> locationHeaderInterceptorProvider;

  private Provider<TransactionStatusApi> transactionStatusApiProvider;

  private Provider<TransactionInterceptor> transactionInterceptorProvider;

  private Provider<okreplay.OkReplayInterceptor> callAdapterFactoryProvider;

  private Provider<RequestIdInterceptor> requestIdInterceptorProvider;

  private Provider<SignOutCallback> signOutCallbackProvider;

  private Provider<List<? extends TypeAdapterFactory>> typeAdapterFactoriesProvider;

  private Provider<Gson> gsonProvider;

  private Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<TokenRepository> tokenRepositoryProvider;

  private Provider<UserSessionStateRepository> userSessionStateRepositoryProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<SessionStateProvider> sessionStateProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<Clock> clockProvider;

  private Provider<Retrofit> authRetrofitProvider;

  private Provider<AuthApi> authApiProvider;

  // The provider hands out the function itself; the list of Clearable items is obtained only when
  // something invokes it.
  private Provider<Function0<? extends List<? extends Clearable>>> clearOnSignOutRepositoriesProvider;

  private Provider<SignOutHandler> signOutHandlerProvider;

  private Provider<SignOutManager> signOutManagerProvider;

  private Provider<AuthInterceptor> authInterceptorProvider;

  private Provider<OkHttpClient> authClientProvider;

  // Holds the RxSharedPreferences built by ContextStoreProvider from the Context; getPreferences
  // returns it.
  private Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> apiClientProvider;

  private DaggerCoreComponent(Application applicationParam, CoreConfig coreConfigParam,
      AnalyticsSetup analyticsSetupParam, List<? extends TypeAdapterFactory> typeAdapterFactoriesParam,
      SignOutCallback signOutCallbackParam, UserAgentProvider userAgentProviderParam,
      LocationProvider locationProviderParam,
      Function0<? extends List<? extends Clearable>> clearOnSignOutRepositoriesParam) {

    initialize(applicationParam, coreConfigParam, analyticsSetupParam, typeAdapterFactoriesParam, signOutCallbackParam, userAgentProviderParam, locationProviderParam, clearOnSignOutRepositoriesParam);

  }

  // Entry point: the returned Builder's create takes the eight external inputs and returns a fully
  // wired component.
  public static CoreComponent.Factory factory() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Application applicationParam,
      final CoreConfig coreConfigParam,
      final AnalyticsSetup analyticsSetupParam,
      final List<? extends TypeAdapterFactory> typeAdapterFactoriesParam,
      final SignOutCallback signOutCallbackParam,
      final UserAgentProvider userAgentProviderParam,
      final LocationProvider locationProviderParam,
      final Function0<? extends List<? extends Clearable>> clearOnSignOutRepositoriesParam) {
    // The caller's TypeAdapterFactory list feeds GsonFactory; DoubleCheck keeps one Gson for the
    // whole component.
    this.typeAdapterFactoriesProvider = InstanceFactory.create(typeAdapterFactoriesParam);
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(typeAdapterFactoriesProvider));
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // The Context feeds the language, shared preferences, resources, HTTP builder and
    // RxSharedPreferences providers.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(applicationProvider));
    this.loggingInterceptorProvider = DoubleCheck.provider(InterceptorFactory.getInstance());
    this.userAgentProvider = InstanceFactory.create(userAgentProviderParam);
    // SingleCheck stores the first LanguageProvider without locking; concurrent first calls may
    // each construct one before a single instance is kept.
    this.languageProvider = SingleCheck.provider(ContextCacheFactory.create(contextProvider));
    this.headerInterceptorProvider = DoubleCheck.provider(HeaderInterceptorFactory.create(userAgentProvider, languageProvider));
    this.locationProvider = InstanceFactory.create(locationProviderParam);
    this.locationHeaderFormatterProvider = DoubleCheck.provider(LocationHeaderFormatterFactory.create());
    this.locationHeaderInterceptorProvider = DoubleCheck.provider(LocationHeaderInterceptorFactory.create(locationProvider, locationHeaderFormatterProvider));
    // Placeholder; its delegate is set once the interceptors it needs exist.
    this.okHttpClientBuilderProvider = new DelegateFactory<OkHttpClient.Builder>();
    this.sharedPreferencesProvider = DoubleCheck.provider(PreferencesProvider.create(contextProvider));
    // Placeholder: SessionHolderFactory needs tokenRepositoryProvider now, while the real token
    // repository factory, set just below, needs userSessionStateRepositoryProvider. A get() on it
    // before setDelegate throws IllegalStateException.
    this.tokenRepositoryProvider = new DelegateFactory<TokenRepository>();
    this.userSessionStateRepositoryProvider = DoubleCheck.provider(SessionHolderFactory.create(tokenRepositoryProvider));
    this.analyticsSetupProvider = InstanceFactory.create(analyticsSetupParam);
    // Analytics must exist before the token repository delegate is set, since
    // PreferenceStoreFactory takes analyticsProvider.
    this.analyticsProvider = DoubleCheck.provider(DatabaseFactory.create(applicationProvider, languageProvider, analyticsSetupProvider));
    // Closes the token repository cycle; setDelegate may be called only once on each
    // DelegateFactory.
    DelegateFactory.<TokenRepository>setDelegate(tokenRepositoryProvider, DoubleCheck.provider(PreferenceStoreFactory.create(sharedPreferencesProvider, userSessionStateRepositoryProvider, analyticsProvider)));
    // Placeholder for a cycle: authApiProvider needs Retrofit here, but the real Retrofit needs
    // okHttpClientProvider, whose builder needs the transaction interceptor, auth Retrofit, auth
    // client and AuthInterceptor, and that interceptor takes authApiProvider.
    this.retrofitProvider = new DelegateFactory<Retrofit>();
    this.authApiProvider = DoubleCheck.provider(RetrofitServiceProvider.create(retrofitProvider));
    this.clearOnSignOutRepositoriesProvider = InstanceFactory.create(clearOnSignOutRepositoriesParam);
    this.signOutHandlerProvider = DoubleCheck.provider(ItemListFactory.create(tokenRepositoryProvider, clearOnSignOutRepositoriesProvider));
    this.signOutCallbackProvider = InstanceFactory.create(signOutCallbackParam);
    // The AccountProvider.instance() call runs now, during initialize, not on the first get().
    this.signOutManagerProvider = DoubleCheck.provider(SessionManagerFactory.create(userSessionStateRepositoryProvider, analyticsProvider, signOutHandlerProvider, signOutCallbackProvider, AccountProvider.instance()));
    this.coreConfigProvider = InstanceFactory.create(coreConfigParam);
    // AuthInterceptor is where the session side meets the HTTP side; within this class only
    // authClientProvider consumes it.
    this.authInterceptorProvider = DoubleCheck.provider(SessionStoreFactory.create(tokenRepositoryProvider, authApiProvider, signOutManagerProvider, gsonProvider, coreConfigProvider));
    // The auth client takes okHttpClientBuilderProvider while its delegate is still unset; this
    // works because no get() runs during initialize.
    this.authClientProvider = DoubleCheck.provider(AuthClientFactory.create(okHttpClientBuilderProvider, authInterceptorProvider));
    // There are two Retrofit instances: this one over the auth client, returned by
    // getAuthRetrofit, and retrofitProvider over okHttpClientProvider, returned by getRetrofit.
    this.authRetrofitProvider = DoubleCheck.provider(ApiRetrofitFactory.create(gsonProvider, authClientProvider, coreConfigProvider));
    this.transactionStatusApiProvider = DoubleCheck.provider(TransactionServiceFactory.create(authRetrofitProvider));
    // TransactionInterceptor takes its status API from the auth Retrofit and is one of the inputs
    // to the builder delegate below.
    this.transactionInterceptorProvider = DoubleCheck.provider(TransactionInterceptorFactory.create(gsonProvider, transactionStatusApiProvider));
    this.callAdapterFactoryProvider = DoubleCheck.provider(CallAdapterFactory.getInstance());
    this.requestIdInterceptorProvider = DoubleCheck.provider(RequestIdInterceptorFactory.create());
    // The builder delegate is set once every interceptor provider exists. It is not wrapped in
    // DoubleCheck, so each get() runs OkHttpBuilderFactory again, and the auth client and the
    // plain client each receive a builder from their own call.
    DelegateFactory.<OkHttpClient.Builder>setDelegate(okHttpClientBuilderProvider, OkHttpBuilderFactory.create(contextProvider, loggingInterceptorProvider, headerInterceptorProvider, locationHeaderInterceptorProvider, transactionInterceptorProvider, callAdapterFactoryProvider, requestIdInterceptorProvider));
    // addAuthInterceptor is applied only on the auth client's path; this client is built straight
    // from its builder.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(okHttpClientBuilderProvider));
    // From here getRetrofit and authApiProvider resolve to the DoubleCheck Retrofit from
    // RetrofitFactory.
    DelegateFactory.<Retrofit>setDelegate(retrofitProvider, DoubleCheck.provider(RetrofitFactory.create(gsonProvider, okHttpClientProvider, coreConfigProvider)));
    // UserFactory returns the repository itself, so getSessionState and
    // getUserSessionStateRepository yield the same object.
    this.sessionStateProvider = DoubleCheck.provider(UserFactory.create(userSessionStateRepositoryProvider));
    this.resourcesProvider = DoubleCheck.provider(ResourcesFactory.create(contextProvider));
    this.clockProvider = DoubleCheck.provider(ClockFactory.getInstance());
    this.apiClientProvider = DoubleCheck.provider(ContextStoreProvider.create(contextProvider));
  }

  @Override
  public SessionStateProvider getSessionState() {
    return sessionStateProvider.get();
  }

  @Override
  public Clock getClock() {
    return clockProvider.get();
  }

  @Override
  public UserSessionStateRepository getUserSessionStateRepository() {
    return userSessionStateRepositoryProvider.get();
  }

  // Returns the component's single LocationHeaderFormatter.
  @Override
  public LocationHeaderFormatter getAnalyticsTracker() {
    return locationHeaderFormatterProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    // Goes through the DelegateFactory, which forwards to the DoubleCheck delegate set in
    // initialize.
    return retrofitProvider.get();
  }

  @Override
  public Gson getGson() {
    return gsonProvider.get();
  }

  @Override
  public com.f2prateek.rx.preferences2.RxSharedPreferences getPreferences() {
    return apiClientProvider.get();
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public Analytics getAnalytics() {
    return analyticsProvider.get();
  }

  @Override
  public TokenRepository getTokenRepository() {
    return tokenRepositoryProvider.get();
  }

  @Override
  public SignOutHandler getSignOutHandler() {
    return signOutHandlerProvider.get();
  }

  @Override
  public Retrofit getAuthRetrofit() {
    return authRetrofitProvider.get();
  }

  // Each create call yields a separate component with its own set of cached instances.
  private static final class Builder implements CoreComponent.Factory {
    @Override
    public CoreComponent create(Application application, CoreConfig coreConfig,
        AnalyticsSetup analyticsSetup, List<? extends TypeAdapterFactory> typeAdapterFactories,
        SignOutCallback signOutCallback, UserAgentProvider userAgentProvider,
        LocationProvider locationProvider,
        Function0<? extends List<? extends Clearable>> clearOnSignOutRepositories) {
      // Every argument is checked here, so a null fails with NullPointerException before any
      // wiring instead of later inside a provider.
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(coreConfig);
      Preconditions.checkNotNull(analyticsSetup);
      Preconditions.checkNotNull(typeAdapterFactories);
      Preconditions.checkNotNull(signOutCallback);
      Preconditions.checkNotNull(userAgentProvider);
      Preconditions.checkNotNull(locationProvider);
      Preconditions.checkNotNull(clearOnSignOutRepositories);
      return new DaggerCoreComponent(application, coreConfig, analyticsSetup, typeAdapterFactories, signOutCallback, userAgentProvider, locationProvider, clearOnSignOutRepositories);
    }
  }
}
