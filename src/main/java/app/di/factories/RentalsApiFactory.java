/*
 * Supplies RentalsApi instances by passing a Retrofit from retrofitProvider to
 * NetworkApiModule.provideRentalsApi. The static provideRentalsApi does the same work for a caller
 * that already holds a Retrofit and the module.
 */
package app.di.factories;

import com.quavedor.data.rentals.RentalsApi;

public final class RentalsApiFactory implements dagger.internal.Factory<RentalsApi> {
    private final NetworkApiModule module;
    private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

    public RentalsApiFactory(NetworkApiModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RentalsApiFactory create(NetworkApiModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        return new RentalsApiFactory(module, retrofitProvider);
    }

    public static RentalsApi provideRentalsApi(NetworkApiModule module, retrofit2.Retrofit retrofit) {
        RentalsApi api = module.provideRentalsApi(retrofit);
        // Throws NullPointerException when the module returns null, so the failure surfaces at
        // injection time.
        dagger.internal.Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public RentalsApi get() {
        // Each call fetches a Retrofit and runs the module method again, since nothing is stored
        // here.
        return provideRentalsApi(module, retrofitProvider.get());
    }
}
