package app.di.factories;

import app.pushtoken.api.PushTokenApi;

/**
 * Whatever the class name says, this yields a PushTokenApi through providePushTokenApi. Every
 * get() fetches from the provider and calls the module again.
 */
public final class ConfigApiFactory implements g.b.e_2<PushTokenApi> {
    private final AppModule module;
    private final j.a.a<retrofit2.t> retrofitProvider;

    public ConfigApiFactory(AppModule module, j.a.a<retrofit2.t> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ConfigApiFactory create(AppModule module, j.a.a<retrofit2.t> retrofitProvider) {
        return new ConfigApiFactory(module, retrofitProvider);
    }

    public static PushTokenApi provideConfigApi(AppModule module, retrofit2.t retrofit) {
        PushTokenApi api = module.providePushTokenApi(retrofit);
        g.b.h_2.e(api);
        return api;
    }

    @Override
    public PushTokenApi get() {
        return provideConfigApi(module, retrofitProvider.get());
    }
}
