/*
 * Supplies a ResolvableErrorSource by taking a LocationSettingsResolver from the given provider
 * and returning that same object cast to ResolvableErrorSource. get() asks the provider again on
 * each call and caches nothing.
 */
package com.quavedor.location;

import com.quavedor.location.gms.LocationSettingsResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientFactory implements Factory<ResolvableErrorSource> {
    private final Provider<LocationSettingsResolver> gmsProvider;

    public ClientFactory(Provider<LocationSettingsResolver> gmsProvider) {
        this.gmsProvider = gmsProvider;
    }

    public static ClientFactory create(Provider<LocationSettingsResolver> gmsProvider) {
        return new ClientFactory(gmsProvider);
    }

    public static ResolvableErrorSource newInstance(LocationSettingsResolver locationSettingsResolver) {
        LocationModule.INSTANCE.toResolvableErrorProvider(locationSettingsResolver);
        // Throws NullPointerException if the resolver is null, before the cast runs. The cast then
        // requires the resolver's runtime class to implement ResolvableErrorSource, or a
        // ClassCastException follows.
        Preconditions.checkNotNullFromProvides(locationSettingsResolver);
        // The resolver itself serves as the error source.
        return (ResolvableErrorSource) locationSettingsResolver;
    }

    @Override // javax.inject.Provider
    public ResolvableErrorSource get() {
        return newInstance(this.gmsProvider.get());
    }
}
