/*
 * Creates a SetupIntentApi from the Retrofit given by the provider, handing creation to
 * StripeApiModule.INSTANCE.createStripeApi.
 */
package app.payment.inject;

import static dagger.internal.Preconditions.checkNotNull;

import app.injection.session.SetupIntentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<SetupIntentApi> {
    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static ApiServiceFactory create(Provider<Retrofit> provider) {
        return new ApiServiceFactory(provider);
    }

    public static SetupIntentApi provideApiService(Retrofit retrofit) {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return checkNotNull(StripeApiModule.INSTANCE.createStripeApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    public SetupIntentApi get() {
        // Takes a Retrofit from the provider on every call; no instance is cached here.
        return provideApiService(this.retrofitProvider.get());
    }
}
