/*
 * Dagger factory for StaticMapUrlBuilder, which needs ThemeColors and a MapboxSetup; get resolves
 * both providers and passes them to newInstance in constructor order.
 */
package com.quavedor.common;

import app.config.map.MapboxSetup;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PairFactory implements Factory<StaticMapUrlBuilder> {

    private final Provider<MapboxSetup> helperProvider;
    private final Provider<ThemeColors> sourceProvider;

    /**
     * Parameter order is ThemeColors then MapboxSetup, the reverse of the field declarations;
     * create and newInstance use the same order, so callers must match it.
     */
    public PairFactory(Provider<ThemeColors> sourceProvider, Provider<MapboxSetup> helperProvider) {
        this.sourceProvider = sourceProvider;
        this.helperProvider = helperProvider;
    }

    public static PairFactory create(Provider<ThemeColors> sourceProvider, Provider<MapboxSetup> helperProvider) {
        return new PairFactory(sourceProvider, helperProvider);
    }

    public static StaticMapUrlBuilder newInstance(ThemeColors themeColors, MapboxSetup mapboxSetup) {
        return new StaticMapUrlBuilder(themeColors, mapboxSetup);
    }

    @Override
    public StaticMapUrlBuilder get() {
        return newInstance(this.sourceProvider.get(), this.helperProvider.get());
    }
}
