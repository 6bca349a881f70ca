/*
 * Gives the card-setup flow its setup intent secret and, once a card is confirmed, saves it as the
 * user's payment method.
 */
package com.quavedor.creditcardchange.update

import app.factory.PaymentMethodIntentSecret
import app.factory.PaymentMethodUpdater
import app.profile.ProfileRepository
import app.injection.session.CardSetupPresenter
import app.injection.session.SetupIntentRepository
import io.reactivex.Completable
import io.reactivex.Single

class CreditCardUpdatePresenter(
    private val paymentMethodCreateController: PaymentMethodUpdater,
    private val stripePaymentMethodIdController: SetupIntentRepository,
    private val profileRepository: ProfileRepository
) : CardSetupPresenter() {
    /**
     * This is a getter, so each read starts a new fetch.
     */
    override val intentSecret: Single<PaymentMethodIntentSecret> get() =
        stripePaymentMethodIdController.fetchPaymentMethodIntent()

    /**
     * Wraps the id in StripeUpdateRequest, sends it through the updater and writes the result to
     * the profile. An error from either step fails the Completable.
     */
    override fun updatePayment(sourceId: String): Completable =
        StripeUpdateRequest(sourceId)
            .let {
                paymentMethodCreateController.updatePaymentMethod(
                    StripeUpdateRequest::class,
                    it
                )
            }
            // Stores the created payment method on the user profile
            .flatMapCompletable { profileRepository.updatePaymentMethod(it) }
}
