/*
 * Supplies PushTokenApi instances by passing a Retrofit from retrofitProvider to
 * NetworkApiModule.providePushTokenApi. The static provideConfigApi does the same work for a
 * caller that already holds a Retrofit and the module.
 */
package app.di.factories;

import app.pushtoken.api.PushTokenApi;

public final class ConfigApiFactory implements dagger.internal.Factory<PushTokenApi> {
    private final NetworkApiModule module;
    private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

    public ConfigApiFactory(NetworkApiModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ConfigApiFactory create(NetworkApiModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        return new ConfigApiFactory(module, retrofitProvider);
    }

    public static PushTokenApi provideConfigApi(NetworkApiModule module, retrofit2.Retrofit retrofit) {
        PushTokenApi api = module.providePushTokenApi(retrofit);
        // Throws NullPointerException when the module returns null, so the failure surfaces at
        // injection time.
        dagger.internal.Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public PushTokenApi get() {
        // Each call fetches a Retrofit and runs the module method again, since nothing is stored
        // here.
        return provideConfigApi(module, retrofitProvider.get());
    }
}
