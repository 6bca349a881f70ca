package app.di.factories;

import f.c.t0.provider.VehiclesApi;

/**
 * Produces the module's VehiclesApi from provideVehiclesApi. Nothing is cached, so every get()
 * calls the module with a freshly obtained provider value.
 */
public final class SyncApiFactory implements g.b.e_2<VehiclesApi> {
    private final AppModule module;
    private final j.a.a<retrofit2.t> retrofitProvider;

    public SyncApiFactory(AppModule module, j.a.a<retrofit2.t> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static SyncApiFactory create(AppModule module, j.a.a<retrofit2.t> retrofitProvider) {
        return new SyncApiFactory(module, retrofitProvider);
    }

    public static VehiclesApi provideSyncApi(AppModule module, retrofit2.t retrofit) {
        VehiclesApi api = module.provideVehiclesApi(retrofit);
        g.b.h_2.e(api);
        return api;
    }

    @Override
    public VehiclesApi get() {
        return provideSyncApi(module, retrofitProvider.get());
    }
}
