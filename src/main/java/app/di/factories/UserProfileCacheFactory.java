/*
 * Builds a GsonOptionalSerializer typed to UserProfile by giving the Gson from gsonProvider to
 * NetworkModule.provideUserProfileSerializer. The static provideUserProfileCache does the same
 * work for a caller that already holds a Gson, and both paths reject a null result from the
 * module.
 */
package app.di.factories;

import com.quavedor.common.preferences.GsonOptionalSerializer;
import com.quavedor.data.profile.model.UserProfile;
import com.google.gson.Gson;

public final class UserProfileCacheFactory implements dagger.internal.Factory<GsonOptionalSerializer<UserProfile>> {
    private final NetworkModule module;
    private final javax.inject.Provider<Gson> gsonProvider;

    public UserProfileCacheFactory(NetworkModule module, javax.inject.Provider<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    public static UserProfileCacheFactory create(NetworkModule module, javax.inject.Provider<Gson> gsonProvider) {
        return new UserProfileCacheFactory(module, gsonProvider);
    }

    public static GsonOptionalSerializer<UserProfile> provideUserProfileCache(NetworkModule module, Gson gson) {
        GsonOptionalSerializer<UserProfile> cache = module.provideUserProfileSerializer(gson);
        // Dagger's check throws NullPointerException when the module returns null, so consumers
        // never receive a null serializer.
        dagger.internal.Preconditions.checkNotNullFromProvides(cache);
        return cache;
    }

    @Override
    public GsonOptionalSerializer<UserProfile> get() {
        // Each call fetches a Gson and runs the module method again, because this factory stores
        // nothing.
        return provideUserProfileCache(module, gsonProvider.get());
    }
}
