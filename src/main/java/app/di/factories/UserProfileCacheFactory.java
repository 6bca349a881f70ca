package app.di.factories;

import com.quavedor.common.preferences.GsonOptionalSerializer;
import com.quavedor.data.profile.model.UserProfile;
import com.google.gson.Gson;

/**
 * Yields the UserProfile serializer from provideUserProfileSerializer. It shares the
 * GsonOptionalSerializer type with JsonCacheFactory, so only the type argument tells the two
 * bindings apart. Each get() calls the module again.
 */
public final class UserProfileCacheFactory implements g.b.e_2<GsonOptionalSerializer<UserProfile>> {
    private final NetworkModule module;
    private final j.a.a<Gson> gsonProvider;

    public UserProfileCacheFactory(NetworkModule module, j.a.a<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    public static UserProfileCacheFactory create(NetworkModule module, j.a.a<Gson> gsonProvider) {
        return new UserProfileCacheFactory(module, gsonProvider);
    }

    public static GsonOptionalSerializer<UserProfile> provideUserProfileCache(NetworkModule module, Gson gson) {
        GsonOptionalSerializer<UserProfile> cache = module.provideUserProfileSerializer(gson);
        g.b.h_2.e(cache);
        return cache;
    }

    @Override
    public GsonOptionalSerializer<UserProfile> get() {
        return provideUserProfileCache(module, gsonProvider.get());
    }
}
