/*
 * Dagger factory for SystemsRepository that hands construction to a SystemsRepositoryFactory
 * instead of calling a constructor. The factory object is injected directly and kept for this
 * provider's lifetime. FlavorConfig and RentalSystemStore are resolved from their Providers on
 * each get() and passed to build.
 */
package app.systems;

import app.config.FlavorConfig;
import app.di.location.RentalSystemStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapperProvider implements Factory<SystemsRepository> {

    /**
     * Held as a plain reference, not a Provider, so every get() uses this same
     * SystemsRepositoryFactory.
     */
    private final SystemsRepositoryFactory mapperFactory;

    private final Provider<FlavorConfig> appConfigProvider;

    private final Provider<RentalSystemStore> deviceInfoProvider;

    public MapperProvider(SystemsRepositoryFactory mapperFactory,
            Provider<FlavorConfig> appConfigProvider,
            Provider<RentalSystemStore> deviceInfoProvider) {
        this.mapperFactory = mapperFactory;
        this.appConfigProvider = appConfigProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    public static MapperProvider create(SystemsRepositoryFactory mapperFactory,
            Provider<FlavorConfig> appConfigProvider,
            Provider<RentalSystemStore> deviceInfoProvider) {
        return new MapperProvider(mapperFactory, appConfigProvider, deviceInfoProvider);
    }

    /**
     * Static helper whose result is whatever factory.create yields for these two values.
     */
    public static SystemsRepository build(SystemsRepositoryFactory factory,
            FlavorConfig flavorConfig, RentalSystemStore rentalSystemStore) {
        return factory.create(flavorConfig, rentalSystemStore);
    }

    @Override
    public SystemsRepository get() {
        return build(mapperFactory, appConfigProvider.get(), deviceInfoProvider.get());
    }
}
