package app.di.factories;

import com.quavedor.data.rentals.RentalsApi;

/**
 * Yields the module's RentalsApi. The static provideRentalsApi takes a resolved value so callers
 * can skip the provider, while get() resolves it each time.
 */
public final class RentalsApiFactory implements g.b.e_2<RentalsApi> {
    private final AppModule module;
    private final j.a.a<retrofit2.t> retrofitProvider;

    public RentalsApiFactory(AppModule module, j.a.a<retrofit2.t> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RentalsApiFactory create(AppModule module, j.a.a<retrofit2.t> retrofitProvider) {
        return new RentalsApiFactory(module, retrofitProvider);
    }

    public static RentalsApi provideRentalsApi(AppModule module, retrofit2.t retrofit) {
        RentalsApi api = module.provideRentalsApi(retrofit);
        g.b.h_2.e(api);
        return api;
    }

    @Override
    public RentalsApi get() {
        return provideRentalsApi(module, retrofitProvider.get());
    }
}
