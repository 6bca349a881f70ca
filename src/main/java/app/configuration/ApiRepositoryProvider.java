/*
 * Dagger factory that assembles a ConfigurationRepository from eight dependencies. Each dependency
 * is held as a Provider and resolved only inside get(), so nothing is fetched when the factory
 * itself is built. get() pulls one value from each provider and hands them to newInstance, which
 * calls the repository constructor directly. Every get() therefore yields a separate
 * ConfigurationRepository, while whether the dependencies are shared depends on what each Provider
 * returns.
 */
package app.configuration;

import app.config.FlavorConfig;

import com.quavedor.common.ConnectivityMonitor;
import com.quavedor.common.preferences.GsonOptionalSerializer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import dagger.internal.Factory;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import javax.inject.Provider;

import org.threeten.bp.Clock;

public final class ApiRepositoryProvider implements Factory<ConfigurationRepository> {

    /**
     * Despite its name, this supplies the RxSharedPreferences store, which newInstance passes as
     * the repository's first argument.
     */
    private final Provider<RxSharedPreferences> httpClientProvider;

    private final Provider<GsonOptionalSerializer<JsonObject>> jsonStoreProvider;

    private final Provider<ConfigurationApi> dependencyProvider;

    private final Provider<ConnectivityMonitor> utilityProvider;

    private final Provider<MinAppVersionFilter> sessionFactoryProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<FlavorConfig> appConfigProvider;

    private final Provider<Clock> dateTimeClockProvider;

    public ApiRepositoryProvider(Provider<RxSharedPreferences> httpClientProvider,
            Provider<GsonOptionalSerializer<JsonObject>> jsonStoreProvider,
            Provider<ConfigurationApi> dependencyProvider,
            Provider<ConnectivityMonitor> utilityProvider,
            Provider<MinAppVersionFilter> sessionFactoryProvider,
            Provider<Gson> gsonProvider, Provider<FlavorConfig> appConfigProvider,
            Provider<Clock> dateTimeClockProvider) {
        this.httpClientProvider = httpClientProvider;
        this.jsonStoreProvider = jsonStoreProvider;
        this.dependencyProvider = dependencyProvider;
        this.utilityProvider = utilityProvider;
        this.sessionFactoryProvider = sessionFactoryProvider;
        this.gsonProvider = gsonProvider;
        this.appConfigProvider = appConfigProvider;
        this.dateTimeClockProvider = dateTimeClockProvider;
    }

    /**
     * Static entry point for component code; it only wraps the providers and resolves none of
     * them.
     */
    public static ApiRepositoryProvider create(Provider<RxSharedPreferences> httpClientProvider,
            Provider<GsonOptionalSerializer<JsonObject>> jsonStoreProvider,
            Provider<ConfigurationApi> dependencyProvider,
            Provider<ConnectivityMonitor> utilityProvider,
            Provider<MinAppVersionFilter> sessionFactoryProvider,
            Provider<Gson> gsonProvider, Provider<FlavorConfig> appConfigProvider,
            Provider<Clock> dateTimeClockProvider) {
        return new ApiRepositoryProvider(httpClientProvider, jsonStoreProvider, dependencyProvider,
                utilityProvider, sessionFactoryProvider, gsonProvider, appConfigProvider,
                dateTimeClockProvider);
    }

    /**
     * Builds the repository from values that are already resolved, with no Providers involved; the
     * argument order must match the ConfigurationRepository constructor.
     */
    public static ConfigurationRepository newInstance(RxSharedPreferences apiClient,
            GsonOptionalSerializer<JsonObject> gsonOptionalSerializer,
            ConfigurationApi configurationApi, ConnectivityMonitor connectivityMonitor,
            MinAppVersionFilter minAppVersionFilter, Gson gson, FlavorConfig flavorConfig,
            Clock clock) {
        return new ConfigurationRepository(apiClient, gsonOptionalSerializer, configurationApi,
                connectivityMonitor, minAppVersionFilter, gson, flavorConfig, clock);
    }

    @Override
    public ConfigurationRepository get() {
        // Each provider's get() runs on every call, so a provider that builds fresh objects gives
        // each repository fresh dependencies.
        return newInstance(httpClientProvider.get(), jsonStoreProvider.get(),
                dependencyProvider.get(), utilityProvider.get(), sessionFactoryProvider.get(),
                gsonProvider.get(), appConfigProvider.get(), dateTimeClockProvider.get());
    }
}
