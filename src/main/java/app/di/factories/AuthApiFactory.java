package app.di.factories;

import app.di.settings.VehicleActionApi;

/**
 * Despite its name, this yields a VehicleActionApi through the module's provideVehicleActionApi.
 * Each get() queries the provider again and calls the module anew.
 */
public final class AuthApiFactory implements g.b.e_2<VehicleActionApi> {
    private final AppModule module;
    private final j.a.a<retrofit2.t> retrofitProvider;

    public AuthApiFactory(AppModule module, j.a.a<retrofit2.t> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static AuthApiFactory create(AppModule module, j.a.a<retrofit2.t> retrofitProvider) {
        return new AuthApiFactory(module, retrofitProvider);
    }

    public static VehicleActionApi provideAuthApi(AppModule module, retrofit2.t retrofit) {
        VehicleActionApi api = module.provideVehicleActionApi(retrofit);
        g.b.h_2.e(api);
        return api;
    }

    @Override
    public VehicleActionApi get() {
        return provideAuthApi(module, retrofitProvider.get());
    }
}
