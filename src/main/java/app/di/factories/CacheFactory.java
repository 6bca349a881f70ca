/*
 * Yields EmailUpdateApi objects: the Retrofit from retrofitProvider goes into
 * NetworkApiModule.provideEmailUpdateApi, and get() returns the result once it has been checked
 * for null.
 */
package app.di.factories;

import app.profile.EmailUpdateApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class CacheFactory implements Factory<EmailUpdateApi> {
    private final NetworkApiModule module;
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public CacheFactory(NetworkApiModule networkApiModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = networkApiModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static CacheFactory create(NetworkApiModule networkApiModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new CacheFactory(networkApiModule, retrofitProvider);
    }

    /**
     * The module, not this class, decides how the API is built from Retrofit.
     */
    public static EmailUpdateApi provideInstance(NetworkApiModule networkApiModule, Retrofit retrofit) {
        EmailUpdateApi provideEmailUpdateApi = networkApiModule.provideEmailUpdateApi(retrofit);
        // Throws NullPointerException if provideEmailUpdateApi returns null.
        Preconditions.checkNotNullFromProvides(provideEmailUpdateApi);
        return provideEmailUpdateApi;
    }

    @Override
    public EmailUpdateApi get() {
        // The provider and the module are called again on each request, and no instance is held.
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
