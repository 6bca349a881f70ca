package app.di.factories;

import app.auth.AuthApi;

/**
 * Supplies the AuthApi from the module's provideAuthApi. Nothing is kept here: each get() asks the
 * provider again and calls the module again.
 */
public final class ApiServiceFactory implements g.b.e_2<AuthApi> {
    private final AppModule module;
    private final j.a.a<retrofit2.t> retrofitProvider;

    public ApiServiceFactory(AppModule module, j.a.a<retrofit2.t> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceFactory create(AppModule module, j.a.a<retrofit2.t> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    public static AuthApi provideApiService(AppModule module, retrofit2.t retrofit) {
        AuthApi service = module.provideAuthApi(retrofit);
        g.b.h_2.e(service);
        return service;
    }

    @Override
    public AuthApi get() {
        return provideApiService(module, retrofitProvider.get());
    }
}
