/*
 * Supplies the GsonOptionalSerializer for RegistrationProcessState by passing a Gson from the
 * injected provider to RegistrationModule.provideRegistrationAdapter. get delegates to the static
 * provideCache, which rejects a null module result with a NullPointerException.
 */
package app.di.register.provider;

import com.quavedor.common.preferences.GsonOptionalSerializer;
import com.quavedor.register.core.data.RegistrationProcessState;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheProviderFactory implements Factory<GsonOptionalSerializer<RegistrationProcessState>> {
    private final Provider<Gson> gsonProvider;

    public CacheProviderFactory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static CacheProviderFactory create(Provider<Gson> gsonProvider) {
        return new CacheProviderFactory(gsonProvider);
    }

    /**
     * Callable without a factory instance; the factory keeps no reference to the serializer it
     * returns.
     */
    public static GsonOptionalSerializer<RegistrationProcessState> provideCache(
            Gson gson) {
        // Do NOT permit null provisions.
        return Preconditions.checkNotNullFromProvides(
            RegistrationModule.INSTANCE.provideRegistrationAdapter(gson));
    }

    @Override
    public GsonOptionalSerializer<RegistrationProcessState> get() {
        // Resolves Gson and calls the module anew on each get, so any reuse must come from a
        // wrapping provider.
        return provideCache(gsonProvider.get());
    }
}
