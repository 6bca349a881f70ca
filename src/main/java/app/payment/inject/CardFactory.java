/*
 * Builds the PaymentsProviderSpec.FormattersHolder from a CreditCardLabelFormatter through
 * StripeProviderFactory.INSTANCE.formatterProvider. PaymentComponent.getFormatters calls
 * createCard directly.
 */
package app.payment.inject;

import static dagger.internal.Preconditions.checkNotNull;

import app.factory.PaymentsProviderSpec;

import com.quavedor.stripe.CreditCardLabelFormatter;

import dagger.internal.Factory;

public final class CardFactory implements Factory<PaymentsProviderSpec.FormattersHolder> {
    public CardFactory() {
    }

    public static PaymentsProviderSpec.FormattersHolder createCard(CreditCardLabelFormatter labelFormatter) {
        // Rejects a null holder with NullPointerException.
        return checkNotNull(StripeProviderFactory.INSTANCE.formatterProvider(labelFormatter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentsProviderSpec.FormattersHolder get() {
        // A new CreditCardLabelFormatter is constructed on every call, so this factory shares
        // nothing between calls.
        return createCard(new CreditCardLabelFormatter());
    }
}
