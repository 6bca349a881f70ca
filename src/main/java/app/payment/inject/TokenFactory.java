/*
 * Builds the PaymentsProviderSpec.ImageProvidersHolder from a CreditCardIconProvider through
 * StripeProviderFactory.INSTANCE.imageProviderFactory. PaymentComponent.getImageProviders calls
 * createToken directly.
 */
package app.payment.inject;

import static dagger.internal.Preconditions.checkNotNull;

import app.factory.PaymentsProviderSpec;

import com.quavedor.stripe.CreditCardIconProvider;

import dagger.internal.Factory;

public final class TokenFactory implements Factory<PaymentsProviderSpec.ImageProvidersHolder> {
    public TokenFactory() {
    }

    public static PaymentsProviderSpec.ImageProvidersHolder createToken(CreditCardIconProvider iconProvider) {
        // A null holder throws NullPointerException with the message below.
        return checkNotNull(StripeProviderFactory.INSTANCE.imageProviderFactory(iconProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentsProviderSpec.ImageProvidersHolder get() {
        // A new CreditCardIconProvider is constructed on every call.
        return createToken(new CreditCardIconProvider());
    }
}
