/*
 * Assigns a PaymentMethodCreator to a CardSetupPresenter's stripePaymentMethodCreator field.
 * PresenterFactory calls it right after constructing its presenter.
 */
package app.injection.session;

import com.quavedor.stripe.PaymentMethodCreator;

public final class StripeInjector {
    public static void setStripeClient(CardSetupPresenter cardSetupPresenter, PaymentMethodCreator paymentMethodCreator) {
        cardSetupPresenter.stripePaymentMethodCreator = paymentMethodCreator;
    }
}
