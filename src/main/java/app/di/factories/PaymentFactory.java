/*
 * Supplies PasswordUpdateApi instances for injection by passing the provider's Retrofit to
 * NetworkApiModule.providePasswordApi and returning the non-null result.
 */
package app.di.factories;

import app.password.update.PasswordUpdateApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class PaymentFactory implements Factory<PasswordUpdateApi> {
    private final NetworkApiModule module;
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public PaymentFactory(NetworkApiModule networkApiModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = networkApiModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static PaymentFactory create(NetworkApiModule networkApiModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new PaymentFactory(networkApiModule, retrofitProvider);
    }

    /**
     * get() delegates here, and callers that already have a Retrofit may call it directly.
     */
    public static PasswordUpdateApi provideInstance(NetworkApiModule networkApiModule, Retrofit retrofit) {
        PasswordUpdateApi providePasswordApi = networkApiModule.providePasswordApi(retrofit);
        // A null from providePasswordApi throws NullPointerException rather than being injected.
        Preconditions.checkNotNullFromProvides(providePasswordApi);
        return providePasswordApi;
    }

    @Override
    public PasswordUpdateApi get() {
        // Nothing is held between calls, so the provider and the module run every time.
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
