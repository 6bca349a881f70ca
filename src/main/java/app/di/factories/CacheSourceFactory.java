/*
 * Supplies InvoiceApi instances by handing a Retrofit from retrofitProvider to
 * DataModule.provideInvoiceApi. The static provideCacheSource lets a caller that already has a
 * Retrofit skip creating a factory.
 */
package app.di.factories;

import app.invoices.api.InvoiceApi;

public final class CacheSourceFactory implements dagger.internal.Factory<InvoiceApi> {
    private final DataModule module;
    private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

    public CacheSourceFactory(DataModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static CacheSourceFactory create(DataModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        return new CacheSourceFactory(module, retrofitProvider);
    }

    public static InvoiceApi provideCacheSource(DataModule module, retrofit2.Retrofit retrofit) {
        InvoiceApi source = module.provideInvoiceApi(retrofit);
        // A null from the module makes Dagger's check throw NullPointerException here, so
        // consumers never receive null.
        dagger.internal.Preconditions.checkNotNullFromProvides(source);
        return source;
    }

    @Override
    public InvoiceApi get() {
        // No result is kept, so each call resolves the provider and runs the module method again.
        return provideCacheSource(module, retrofitProvider.get());
    }
}
