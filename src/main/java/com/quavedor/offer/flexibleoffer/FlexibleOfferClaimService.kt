/*
 * Claims an offer and turns the resulting contract into a claim result. Offers without a price are
 * claimed directly and their contract is processed at once. Priced offers first yield a payment
 * intent, and completePayment later fetches the contract for a request code and runs the same
 * processing. That processing adds any top-up credit to the stored profile balance when the
 * currencies match.
 */
package com.quavedor.offer.flexibleoffer

import com.quavedor.offer.OfferContract
import com.quavedor.offer.OffersApi
import com.google.gson.reflect.TypeToken
import app.errors.mapApiError
import app.profile.ProfileRepository
import app.factory.PaymentApiErrorMapper
import app.factory.PaymentIntentRepository
import io.reactivex.Single

internal class FlexibleOfferClaimService(
    private val offersApi: OffersApi,
    private val userProfileRepository: ProfileRepository,
    private val paymentCompleteController: PaymentIntentRepository,
    private val paymentApiErrorParser: PaymentApiErrorMapper
) {
    /**
     * A null price means there is no payment step, so the state is Complete. Otherwise
     * NeedsPaymentAuth wraps the intent, with API errors first mapped by the payment error mapper.
     */
    fun claimOffer(offer: Offer, systemId: String): Single<out OfferClaimState> =
        if (offer.price == null) {
            offersApi.claimOffer(offer.code, systemId)
                .flatMap(this::handleContract)
                .map { OfferClaimState.Complete(it) }
        } else {
            offersApi.claimPaymentIntent(offer.code, systemId)
                .mapApiError(paymentApiErrorParser)
                .map { OfferClaimState.NeedsPaymentAuth(it) }
        }

    fun completePayment(requestCode: Int): Single<FlexibleOfferClaimResult> =
        paymentCompleteController
            .completePayment(TypeToken.get(OfferContract::class.java), requestCode)
            .flatMap { contract -> handleContract(contract) }

    private fun handleContract(contract: OfferContract): Single<out FlexibleOfferClaimResult> {
        val topUp = contract.offer.topUpCredit

        return if (topUp != null) {
            // The stored profile is read as it stands. If the profile or its
            // credit is null, the plain success result is returned.
            val currentCredits = userProfileRepository.getUserProfile().getOrNull()?.credit
            // The stored balance is only updated when it is in the same currency as the top-up
            when {
                currentCredits != null && currentCredits.currency == topUp.currency -> {
                    val newCredits = currentCredits.add(topUp)

                    // The new balance is written first. TopUpSuccess is emitted only after
                    // updateCredits completes, so a failed write fails the whole Single and no
                    // success result is produced.
                    userProfileRepository.updateCredits(newCredits).andThen(
                        Single.just(FlexibleOfferClaimResult.TopUpSuccess(contract, topUp, newCredits))
                    )
                }

                else -> Single.just(FlexibleOfferClaimResult.OfferClaimSuccess(contract))
            }
        } else {
            Single.just(FlexibleOfferClaimResult.OfferClaimSuccess(contract))
        }
    }
}
