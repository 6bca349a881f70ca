/*
 * Supplies InvoiceAuthenticateApi for injection: get() hands the Retrofit from retrofitProvider to
 * RequiringAuthInvoiceModule.provideRequiringAuthInvoiceApi. Its module is
 * RequiringAuthInvoiceModule rather than the NetworkApiModule or NetworkModule used by the other
 * factories here, so that module instance must be passed in at creation.
 */
package app.di.factories;

import com.quavedor.feature.payment.invoice.requiringauth.InvoiceAuthenticateApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class InvoiceAuthFactory implements Factory<InvoiceAuthenticateApi> {
    private final RequiringAuthInvoiceModule module;
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public InvoiceAuthFactory(RequiringAuthInvoiceModule requiringAuthInvoiceModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = requiringAuthInvoiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static InvoiceAuthFactory create(RequiringAuthInvoiceModule requiringAuthInvoiceModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new InvoiceAuthFactory(requiringAuthInvoiceModule, retrofitProvider);
    }

    /**
     * Static equivalent of get(), taking the module and Retrofit explicitly instead of through
     * fields and a provider.
     */
    public static InvoiceAuthenticateApi provideInstance(RequiringAuthInvoiceModule requiringAuthInvoiceModule, Retrofit retrofit) {
        InvoiceAuthenticateApi provideRequiringAuthInvoiceApi = requiringAuthInvoiceModule.provideRequiringAuthInvoiceApi(retrofit);
        // NullPointerException if the module returns null, so an injected InvoiceAuthenticateApi
        // is never null through this path.
        Preconditions.checkNotNullFromProvides(provideRequiringAuthInvoiceApi);
        return provideRequiringAuthInvoiceApi;
    }

    @Override
    public InvoiceAuthenticateApi get() {
        // Reads the provider and calls the module anew each time, with no stored result.
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
