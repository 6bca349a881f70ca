package app.di.factories;

import app.configuration.ConfigurationApi;

/**
 * Bound to DataModule rather than AppModule, this yields a ConfigurationApi from
 * provideConfigurationApi. Every get() resolves the provider and calls the module anew, keeping
 * nothing.
 */
public final class RemoteSourceFactory implements g.b.e_2<ConfigurationApi> {
    private final DataModule module;
    private final j.a.a<retrofit2.t> retrofitProvider;

    public RemoteSourceFactory(DataModule module, j.a.a<retrofit2.t> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RemoteSourceFactory create(DataModule module, j.a.a<retrofit2.t> retrofitProvider) {
        return new RemoteSourceFactory(module, retrofitProvider);
    }

    public static ConfigurationApi provideRemoteSource(DataModule module, retrofit2.t retrofit) {
        ConfigurationApi source = module.provideConfigurationApi(retrofit);
        g.b.h_2.e(source);
        return source;
    }

    @Override
    public ConfigurationApi get() {
        return provideRemoteSource(module, retrofitProvider.get());
    }
}
