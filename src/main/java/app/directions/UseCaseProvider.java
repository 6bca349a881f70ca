/*
 * Dagger factory for RouteRepository, whose only dependency is FlavorConfig; get() resolves it on
 * every call and newInstance constructs a new RouteRepository, so no repository is cached.
 */
package app.directions;

import app.config.FlavorConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseProvider implements Factory<RouteRepository> {

    private final Provider<FlavorConfig> appConfigProvider;

    public UseCaseProvider(Provider<FlavorConfig> appConfigProvider) {
        this.appConfigProvider = appConfigProvider;
    }

    public static UseCaseProvider create(Provider<FlavorConfig> appConfigProvider) {
        return new UseCaseProvider(appConfigProvider);
    }

    public static RouteRepository newInstance(FlavorConfig flavorConfig) {
        return new RouteRepository(flavorConfig);
    }

    @Override
    public RouteRepository get() {
        return newInstance(appConfigProvider.get());
    }
}
