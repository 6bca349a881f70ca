/*
 * Adapts an UnknownPaymentMethodFormatter into a general PaymentMethodFormatter through
 * UnknownMethodProviders.INSTANCE. This supplies the single fallback element that NetworkComponent
 * adds to its formatter set.
 */
package app.factory;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidatorFactory implements Factory<PaymentMethodFormatter<?>> {
    private final Provider<UnknownPaymentMethodFormatter> validatorSourceProvider;

    public ValidatorFactory(Provider<UnknownPaymentMethodFormatter> provider) {
        this.validatorSourceProvider = provider;
    }

    public static ValidatorFactory create(Provider<UnknownPaymentMethodFormatter> provider) {
        return new ValidatorFactory(provider);
    }

    public static PaymentMethodFormatter<?> provideValidator(
            UnknownPaymentMethodFormatter unknownPaymentMethodFormatter) {
        // A null from the module throws NullPointerException; a non-null value is returned as it
        // is.
        return checkNotNull(UnknownMethodProviders.INSTANCE.unknownMethodFormatter(unknownPaymentMethodFormatter),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentMethodFormatter<?> get() {
        // Nothing is cached. Each get() reads the source provider again and reruns the module.
        return provideValidator(validatorSourceProvider.get());
    }
}
