/*
 * Turns an UnknownPaymentMethodImageProvider into a general PaymentMethodImageProvider through
 * UnknownMethodProviders.INSTANCE, and rejects a null result.
 */
package app.factory;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorFactory implements Factory<PaymentMethodImageProvider<?>> {
    private final Provider<UnknownPaymentMethodImageProvider> errorSourceProvider;

    public ErrorFactory(Provider<UnknownPaymentMethodImageProvider> provider) {
        this.errorSourceProvider = provider;
    }

    public static ErrorFactory create(Provider<UnknownPaymentMethodImageProvider> provider) {
        return new ErrorFactory(provider);
    }

    /**
     * If the module returns null, checkNotNull throws NullPointerException carrying the message
     * below. Otherwise the module's value is returned unchanged.
     */
    public static PaymentMethodImageProvider<?> provideError(
            UnknownPaymentMethodImageProvider unknownPaymentMethodImageProvider) {
        return checkNotNull(UnknownMethodProviders.INSTANCE
                .unknownMethodImageProvider(unknownPaymentMethodImageProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentMethodImageProvider<?> get() {
        // Nothing is cached. Each get() pulls a new input from errorSourceProvider and calls the
        // module again.
        return provideError(errorSourceProvider.get());
    }
}
