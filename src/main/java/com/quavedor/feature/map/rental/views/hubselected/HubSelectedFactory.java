/*
 * Builds a HubSelectedDataSource from a PricingProvider and a VehicleRepository. create wraps the
 * two providers, and each get() pulls one value from each provider and passes both to newInstance,
 * so every call yields a new data source.
 */
package com.quavedor.feature.map.rental.views.hubselected;

import f.c.t0.provider.VehicleRepository;
import com.quavedor.feature.map.rental.view.PricingProvider;

public final class HubSelectedFactory implements dagger.internal.Factory<HubSelectedDataSource>
{
    /**
     * Both providers are kept unresolved; nothing is fetched from them until get() runs.
     */
    private final javax.inject.Provider<PricingProvider> hubLogicProvider;
    private final javax.inject.Provider<VehicleRepository> settingsProvider;

    public HubSelectedFactory(javax.inject.Provider<PricingProvider> hubLogicProvider,
                              javax.inject.Provider<VehicleRepository> settingsProvider) {
        this.hubLogicProvider = hubLogicProvider;
        this.settingsProvider = settingsProvider;
    }

    public static HubSelectedFactory create(javax.inject.Provider<PricingProvider> hubLogicProvider,
                                            javax.inject.Provider<VehicleRepository> settingsProvider) {
        return new HubSelectedFactory(hubLogicProvider, settingsProvider);
    }

    public static HubSelectedDataSource newInstance(PricingProvider hubLogic,
                                                    VehicleRepository settings) {
        return new HubSelectedDataSource(hubLogic, settings);
    }

    @Override
    public HubSelectedDataSource get() {
        // Providers are asked in argument order, pricing first; if one throws, the data source is
        // not built.
        return newInstance(hubLogicProvider.get(), settingsProvider.get());
    }
}
