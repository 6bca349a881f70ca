/*
 * Creates the PaymentMethodUpdateApi from a Retrofit through
 * PaymentsApiModule.INSTANCE.createPaymentMethodApi. NetworkComponent wraps this factory in
 * DoubleCheck, so the API is built once per component.
 */
package app.factory;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitServiceFactory implements Factory<PaymentMethodUpdateApi> {

    private final Provider<Retrofit> retrofitProvider;

    public RetrofitServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static RetrofitServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new RetrofitServiceFactory(retrofitProvider);
    }

    public static PaymentMethodUpdateApi provideRetrofitService(Retrofit retrofit) {
        // Throws NullPointerException carrying the message below if the module yields null.
        return checkNotNull(
                PaymentsApiModule.INSTANCE.createPaymentMethodApi(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentMethodUpdateApi get() {
        // The Retrofit provider is queried on every get(); caching is left to the caller's
        // wrapper.
        return provideRetrofitService(retrofitProvider.get());
    }
}
