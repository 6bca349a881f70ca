/*
 * Builds a PaymentIntentApi from the Retrofit given by the provider, handing creation to
 * PaymentsApiModule.INSTANCE.createPaymentIntentApi.
 */
package app.factory;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CardApiFactory implements Factory<PaymentIntentApi> {
    private final Provider<Retrofit> retrofitProvider;

    public CardApiFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static CardApiFactory create(Provider<Retrofit> provider) {
        return new CardApiFactory(provider);
    }

    /**
     * checkNotNull throws NullPointerException with the message below if the module returns null,
     * so no caller receives a null API.
     */
    public static PaymentIntentApi provideCardApi(Retrofit retrofit) {
        return checkNotNull(PaymentsApiModule.INSTANCE.createPaymentIntentApi(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentIntentApi get() {
        // The factory itself caches nothing. NetworkComponent wraps it in DoubleCheck, so the
        // Retrofit is fetched and the API built once per component.
        return provideCardApi(retrofitProvider.get());
    }
}
