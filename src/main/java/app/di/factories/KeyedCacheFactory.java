/*
 * Builds a GsonCollectionSerializer with Integer keys and Set<Integer> values by giving the Gson
 * from gsonProvider to NetworkModule.provideIntegerSetSerializer. The static provideKeyedCache
 * does the same work for a caller that already holds a Gson and the module.
 */
package app.di.factories;

import com.quavedor.common.preferences.GsonCollectionSerializer;
import com.google.gson.Gson;

import java.util.Set;

public final class KeyedCacheFactory implements dagger.internal.Factory<GsonCollectionSerializer<Integer, Set<Integer>>> {
    private final NetworkModule module;
    private final javax.inject.Provider<Gson> gsonProvider;

    public KeyedCacheFactory(NetworkModule module, javax.inject.Provider<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    public static KeyedCacheFactory create(NetworkModule module, javax.inject.Provider<Gson> gsonProvider) {
        return new KeyedCacheFactory(module, gsonProvider);
    }

    public static GsonCollectionSerializer<Integer, Set<Integer>> provideKeyedCache(NetworkModule module, Gson gson) {
        GsonCollectionSerializer<Integer, Set<Integer>> cache = module.provideIntegerSetSerializer(gson);
        // Throws NullPointerException when the module returns null, so the failure appears here
        // rather than at first use.
        dagger.internal.Preconditions.checkNotNullFromProvides(cache);
        return cache;
    }

    @Override
    public GsonCollectionSerializer<Integer, Set<Integer>> get() {
        // Each call fetches a Gson and runs the module method again, because this factory stores
        // nothing.
        return provideKeyedCache(module, gsonProvider.get());
    }
}
