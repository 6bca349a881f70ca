/*
 * Supplies VehicleActionApi instances by passing a Retrofit from retrofitProvider to
 * NetworkApiModule.provideVehicleActionApi. The static provideAuthApi does the same work for a
 * caller that already holds a Retrofit.
 */
package app.di.factories;

import app.di.settings.VehicleActionApi;

public final class AuthApiFactory implements dagger.internal.Factory<VehicleActionApi> {
    private final NetworkApiModule module;
    private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

    public AuthApiFactory(NetworkApiModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static AuthApiFactory create(NetworkApiModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        return new AuthApiFactory(module, retrofitProvider);
    }

    public static VehicleActionApi provideAuthApi(NetworkApiModule module, retrofit2.Retrofit retrofit) {
        VehicleActionApi api = module.provideVehicleActionApi(retrofit);
        // Throws NullPointerException if the module returned null, so injection fails at this
        // point instead of later.
        dagger.internal.Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public VehicleActionApi get() {
        // Each call fetches a Retrofit and runs the module method again, because this factory
        // keeps no result.
        return provideAuthApi(module, retrofitProvider.get());
    }
}
