package app.di.factories;

import com.quavedor.common.preferences.GsonCollectionSerializer;
import com.google.gson.Gson;

import java.util.Set;

/**
 * The type arguments, Integer and Set<Integer>, must match what provideIntegerSetSerializer
 * returns. Each get() fetches Gson from its provider and calls the module again, holding no
 * earlier result.
 */
public final class KeyedCacheFactory implements g.b.e_2<GsonCollectionSerializer<Integer, Set<Integer>>> {
    private final NetworkModule module;
    private final j.a.a<Gson> gsonProvider;

    public KeyedCacheFactory(NetworkModule module, j.a.a<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    public static KeyedCacheFactory create(NetworkModule module, j.a.a<Gson> gsonProvider) {
        return new KeyedCacheFactory(module, gsonProvider);
    }

    public static GsonCollectionSerializer<Integer, Set<Integer>> provideKeyedCache(NetworkModule module, Gson gson) {
        GsonCollectionSerializer<Integer, Set<Integer>> cache = module.provideIntegerSetSerializer(gson);
        g.b.h_2.e(cache);
        return cache;
    }

    @Override
    public GsonCollectionSerializer<Integer, Set<Integer>> get() {
        return provideKeyedCache(module, gsonProvider.get());
    }
}
