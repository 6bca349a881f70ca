/*
 * Supplies AuthApi instances by passing a Retrofit taken from retrofitProvider to
 * NetworkApiModule.provideAuthApi. The static provideApiService does the same work for a caller
 * that already holds a Retrofit and the module.
 */
package app.di.factories;

import app.auth.AuthApi;

public final class ApiServiceFactory implements dagger.internal.Factory<AuthApi> {
    private final NetworkApiModule module;
    private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

    public ApiServiceFactory(NetworkApiModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceFactory create(NetworkApiModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    public static AuthApi provideApiService(NetworkApiModule module, retrofit2.Retrofit retrofit) {
        AuthApi service = module.provideAuthApi(retrofit);
        // Dagger's check throws NullPointerException when the module returns null, so a missing
        // service fails here rather than where it is first used.
        dagger.internal.Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public AuthApi get() {
        // Nothing is cached in this factory, so each call fetches a Retrofit and runs the module
        // method again.
        return provideApiService(module, retrofitProvider.get());
    }
}
