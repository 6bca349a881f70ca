/*
 * Supplies VehiclesApi instances by passing a Retrofit from retrofitProvider to
 * NetworkApiModule.provideVehiclesApi. The static provideSyncApi does the same work for a caller
 * that already holds a Retrofit and the module.
 */
package app.di.factories;

import f.c.t0.provider.VehiclesApi;

public final class SyncApiFactory implements dagger.internal.Factory<VehiclesApi> {
    private final NetworkApiModule module;
    private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

    public SyncApiFactory(NetworkApiModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static SyncApiFactory create(NetworkApiModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        return new SyncApiFactory(module, retrofitProvider);
    }

    public static VehiclesApi provideSyncApi(NetworkApiModule module, retrofit2.Retrofit retrofit) {
        VehiclesApi api = module.provideVehiclesApi(retrofit);
        // Throws NullPointerException when the module returns null, so a missing API fails here
        // rather than at first use.
        dagger.internal.Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public VehiclesApi get() {
        // No result is kept, so each call resolves the provider and runs the module method again.
        return provideSyncApi(module, retrofitProvider.get());
    }
}
