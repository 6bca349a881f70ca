/*
 * Connects the card setup base presenter to registration. The intent secret comes from the
 * registration token lookup, and the chosen payment source is submitted as the credit card step.
 */
package app.injection.activity

import app.errors.mapApiError as mapApiErrorCompletable
import app.factory.PaymentApiErrorMapper
import app.factory.PaymentMethodIntentSecret
import app.injection.session.CardSetupPresenter
import com.quavedor.register.core.data.RegistrationRepository
import io.reactivex.Completable
import io.reactivex.Single

class CreditCardRegisterPresenter(
    private val registrationPaymentClientSecretRetriever: ClientSecretRetriever,
    private val registrationController: RegistrationRepository,
    private val paymentMethodErrorParser: PaymentApiErrorMapper
) : CardSetupPresenter() {

    /**
     * This is a getter, so each read starts a new retrieval chain.
     */
    override val intentSecret: Single<PaymentMethodIntentSecret>
        get() = registrationPaymentClientSecretRetriever.getClientSecret()

    /**
     * The submit Completable is passed through mapApiError with the payment error mapper.
     */
    override fun updatePayment(sourceId: String): Completable =
        registrationController.submitCreditCardStep(sourceId).mapApiErrorCompletable(paymentMethodErrorParser)
}
