package app.di.factories;

import app.invoices.api.InvoiceApi;

/**
 * Also bound to DataModule. Despite the class name, it produces an InvoiceApi through
 * provideInvoiceApi, and it goes back to the module on every get().
 */
public final class CacheSourceFactory implements g.b.e_2<InvoiceApi> {
    private final DataModule module;
    private final j.a.a<retrofit2.t> retrofitProvider;

    public CacheSourceFactory(DataModule module, j.a.a<retrofit2.t> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static CacheSourceFactory create(DataModule module, j.a.a<retrofit2.t> retrofitProvider) {
        return new CacheSourceFactory(module, retrofitProvider);
    }

    public static InvoiceApi provideCacheSource(DataModule module, retrofit2.t retrofit) {
        InvoiceApi source = module.provideInvoiceApi(retrofit);
        g.b.h_2.e(source);
        return source;
    }

    @Override
    public InvoiceApi get() {
        return provideCacheSource(module, retrofitProvider.get());
    }
}
