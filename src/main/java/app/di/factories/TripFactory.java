/*
 * Supplies ProfileApi instances for injection by passing the Retrofit from retrofitProvider to
 * NetworkApiModule.provideProfileApi.
 */
package app.di.factories;

import app.profile.ProfileApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class TripFactory implements Factory<ProfileApi> {
    private final NetworkApiModule module;
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public TripFactory(NetworkApiModule networkApiModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = networkApiModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static TripFactory create(NetworkApiModule networkApiModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new TripFactory(networkApiModule, retrofitProvider);
    }

    /**
     * Static path behind get(), which leaves construction of the API entirely to the module.
     */
    public static ProfileApi provideInstance(NetworkApiModule networkApiModule, Retrofit retrofit) {
        ProfileApi provideProfileApi = networkApiModule.provideProfileApi(retrofit);
        // Throws NullPointerException when the module yields null.
        Preconditions.checkNotNullFromProvides(provideProfileApi);
        return provideProfileApi;
    }

    @Override
    public ProfileApi get() {
        // Each call re-reads Retrofit and re-runs the module, with no stored result.
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
