/*
 * Creates a LocationPermissionChecker from the Context its provider yields, building a new checker
 * on each get(). LocationComponent wraps this in SingleCheck, so one checker is normally reused
 * per component. The Context comes from the core component and is null-checked in ContextProvider.
 */
package com.quavedor.location;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoreFactory implements Factory<LocationPermissionChecker> {
    private final Provider<Context> contextProvider;

    public StoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static StoreFactory create(Provider<Context> contextProvider) {
        return new StoreFactory(contextProvider);
    }

    public static LocationPermissionChecker newInstance(Context context) {
        return new LocationPermissionChecker(context);
    }

    @Override // javax.inject.Provider
    public LocationPermissionChecker get() {
        return newInstance(this.contextProvider.get());
    }
}
