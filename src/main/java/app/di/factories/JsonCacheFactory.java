package app.di.factories;

import com.quavedor.common.preferences.GsonOptionalSerializer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Uses NetworkModule and a Gson provider to yield a JsonObject serializer from
 * provideJsonObjectSerializer. The Gson is fetched and the module is called again on every get().
 */
public final class JsonCacheFactory implements g.b.e_2<GsonOptionalSerializer<JsonObject>> {
    private final NetworkModule module;
    private final j.a.a<Gson> gsonProvider;

    public JsonCacheFactory(NetworkModule module, j.a.a<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    public static JsonCacheFactory create(NetworkModule module, j.a.a<Gson> gsonProvider) {
        return new JsonCacheFactory(module, gsonProvider);
    }

    public static GsonOptionalSerializer<JsonObject> provideJsonCache(NetworkModule module, Gson gson) {
        GsonOptionalSerializer<JsonObject> cache = module.provideJsonObjectSerializer(gson);
        g.b.h_2.e(cache);
        return cache;
    }

    @Override
    public GsonOptionalSerializer<JsonObject> get() {
        return provideJsonCache(module, gsonProvider.get());
    }
}
