/*
 * Supplies IdentityApi instances by handing a Retrofit from retrofitProvider to
 * DataModule.provideIdentityApi. The static provideLocalSource lets a caller that already has a
 * Retrofit skip creating a factory.
 */
package app.di.factories;

import app.register.IdentityApi;

public final class LocalSourceFactory implements dagger.internal.Factory<IdentityApi> {
    private final DataModule module;
    private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

    public LocalSourceFactory(DataModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static LocalSourceFactory create(DataModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        return new LocalSourceFactory(module, retrofitProvider);
    }

    public static IdentityApi provideLocalSource(DataModule module, retrofit2.Retrofit retrofit) {
        IdentityApi source = module.provideIdentityApi(retrofit);
        // A null from the module makes Dagger's check throw NullPointerException, so consumers
        // never receive null.
        dagger.internal.Preconditions.checkNotNullFromProvides(source);
        return source;
    }

    @Override
    public IdentityApi get() {
        // No result is kept, so each call resolves the provider and runs the module method again.
        return provideLocalSource(module, retrofitProvider.get());
    }
}
