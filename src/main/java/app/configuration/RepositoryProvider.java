/*
 * Dagger factory for VehicleModelRepository. Each get() resolves a ConfigurationRepository, the
 * RxSharedPreferences store, a Gson serializer for Integer keys mapped to Integer sets, and the
 * FlavorConfig. newInstance then passes them to the constructor of a new repository, and no
 * instance is cached here.
 */
package app.configuration;

import app.config.FlavorConfig;

import com.quavedor.common.preferences.GsonCollectionSerializer;

import dagger.internal.Factory;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import java.util.Set;

import javax.inject.Provider;

public final class RepositoryProvider implements Factory<VehicleModelRepository> {

    private final Provider<ConfigurationRepository> repositoryProvider;

    /**
     * Supplies RxSharedPreferences despite the name; it is the second constructor argument.
     */
    private final Provider<RxSharedPreferences> httpClientProvider;

    /**
     * Typed as GsonCollectionSerializer<Integer, Set<Integer>>; nothing is read or written through
     * it here, it is only passed through.
     */
    private final Provider<GsonCollectionSerializer<Integer, Set<Integer>>> cacheProvider;

    private final Provider<FlavorConfig> appConfigProvider;

    public RepositoryProvider(Provider<ConfigurationRepository> repositoryProvider,
            Provider<RxSharedPreferences> httpClientProvider,
            Provider<GsonCollectionSerializer<Integer, Set<Integer>>> cacheProvider,
            Provider<FlavorConfig> appConfigProvider) {
        this.repositoryProvider = repositoryProvider;
        this.httpClientProvider = httpClientProvider;
        this.cacheProvider = cacheProvider;
        this.appConfigProvider = appConfigProvider;
    }

    public static RepositoryProvider create(Provider<ConfigurationRepository> repositoryProvider,
            Provider<RxSharedPreferences> httpClientProvider,
            Provider<GsonCollectionSerializer<Integer, Set<Integer>>> cacheProvider,
            Provider<FlavorConfig> appConfigProvider) {
        return new RepositoryProvider(repositoryProvider, httpClientProvider, cacheProvider,
                appConfigProvider);
    }

    /**
     * Static, so a repository can be built from resolved values without Providers; the argument
     * order follows the VehicleModelRepository constructor.
     */
    public static VehicleModelRepository newInstance(ConfigurationRepository configurationRepository,
            RxSharedPreferences apiClient,
            GsonCollectionSerializer<Integer, Set<Integer>> gsonCollectionSerializer,
            FlavorConfig flavorConfig) {
        return new VehicleModelRepository(configurationRepository, apiClient,
                gsonCollectionSerializer, flavorConfig);
    }

    @Override
    public VehicleModelRepository get() {
        return newInstance(repositoryProvider.get(), httpClientProvider.get(), cacheProvider.get(),
                appConfigProvider.get());
    }
}
