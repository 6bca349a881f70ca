/*
 * Supplies a new LocationSettingsResolver on each get(), built from whatever Context the injected
 * provider returns at that moment, so no resolver is cached here.
 */
package com.quavedor.location.gms;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GMSContextProvider implements Factory<LocationSettingsResolver> {

    private final Provider<Context> contextProvider;

    public GMSContextProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static GMSContextProvider create(Provider<Context> contextProvider) {
        return new GMSContextProvider(contextProvider);
    }

    /**
     * Static so that code already holding a Context can build the resolver without going through a
     * Provider.
     */
    public static LocationSettingsResolver provide(Context context) {
        return new LocationSettingsResolver(context);
    }

    @Override
    public LocationSettingsResolver get() {
        return provide(contextProvider.get());
    }
}
