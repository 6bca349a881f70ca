/*
 * Supplies ConfigurationApi instances by handing a Retrofit from retrofitProvider to
 * DataModule.provideConfigurationApi. The static provideRemoteSource lets a caller that already
 * has a Retrofit skip creating a factory, and both paths reject a null result.
 */
package app.di.factories;

import app.configuration.ConfigurationApi;

public final class RemoteSourceFactory implements dagger.internal.Factory<ConfigurationApi> {
    private final DataModule module;
    private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

    public RemoteSourceFactory(DataModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RemoteSourceFactory create(DataModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        return new RemoteSourceFactory(module, retrofitProvider);
    }

    public static ConfigurationApi provideRemoteSource(DataModule module, retrofit2.Retrofit retrofit) {
        ConfigurationApi source = module.provideConfigurationApi(retrofit);
        // Throws NullPointerException if the module returned null.
        dagger.internal.Preconditions.checkNotNullFromProvides(source);
        return source;
    }

    @Override
    public ConfigurationApi get() {
        // No result is kept, so each call resolves the provider and runs the module method again.
        return provideRemoteSource(module, retrofitProvider.get());
    }
}
