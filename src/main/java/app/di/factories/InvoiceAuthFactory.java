package app.di.factories;

import com.quavedor.feature.payment.invoice.requiringauth.InvoiceAuthenticateApi;
import g.b.e_2;
import g.b.h_2;
import retrofit2.Retrofit;

/**
 * Unlike the other API factories here, this uses RequiringAuthInvoiceModule rather than
 * NetworkApiModule to build InvoiceAuthenticateApi.
 */
public final class InvoiceAuthFactory implements e_2<InvoiceAuthenticateApi> {
    private final RequiringAuthInvoiceModule module;
    private final j.a.a<Retrofit> retrofitProvider;

    public InvoiceAuthFactory(RequiringAuthInvoiceModule requiringAuthInvoiceModule, j.a.a<Retrofit> retrofitProvider) {
        this.module = requiringAuthInvoiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static InvoiceAuthFactory create(RequiringAuthInvoiceModule requiringAuthInvoiceModule, j.a.a<Retrofit> retrofitProvider) {
        return new InvoiceAuthFactory(requiringAuthInvoiceModule, retrofitProvider);
    }

    public static InvoiceAuthenticateApi provideInstance(RequiringAuthInvoiceModule requiringAuthInvoiceModule, Retrofit retrofit) {
        InvoiceAuthenticateApi provideRequiringAuthInvoiceApi = requiringAuthInvoiceModule.provideRequiringAuthInvoiceApi(retrofit);
        h_2.e(provideRequiringAuthInvoiceApi);
        return provideRequiringAuthInvoiceApi;
    }

    @Override
    public InvoiceAuthenticateApi get() {
        // The module instance is held by the factory and reused. Only Retrofit comes from the
        // provider, on each call.
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
