/*
 * Builds a GsonOptionalSerializer typed to JsonObject by giving the Gson from gsonProvider to
 * NetworkModule.provideJsonObjectSerializer. The static provideJsonCache does the same for a
 * caller that already holds a Gson, and both paths reject a null result.
 */
package app.di.factories;

import com.quavedor.common.preferences.GsonOptionalSerializer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public final class JsonCacheFactory implements dagger.internal.Factory<GsonOptionalSerializer<JsonObject>> {
    private final NetworkModule module;
    private final javax.inject.Provider<Gson> gsonProvider;

    public JsonCacheFactory(NetworkModule module, javax.inject.Provider<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    public static JsonCacheFactory create(NetworkModule module, javax.inject.Provider<Gson> gsonProvider) {
        return new JsonCacheFactory(module, gsonProvider);
    }

    public static GsonOptionalSerializer<JsonObject> provideJsonCache(NetworkModule module, Gson gson) {
        GsonOptionalSerializer<JsonObject> cache = module.provideJsonObjectSerializer(gson);
        // Dagger's check throws NullPointerException if the module returned null.
        dagger.internal.Preconditions.checkNotNullFromProvides(cache);
        return cache;
    }

    @Override
    public GsonOptionalSerializer<JsonObject> get() {
        // Each call fetches a Gson and runs the module method again; no serializer is kept in this
        // factory.
        return provideJsonCache(module, gsonProvider.get());
    }
}
