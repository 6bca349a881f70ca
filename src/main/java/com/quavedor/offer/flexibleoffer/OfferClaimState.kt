/*
 * Outcome of claiming an offer: finished with a claim result, or needing payment authorisation for
 * the returned PaymentIntent.
 */
package com.quavedor.offer.flexibleoffer

import com.quavedor.offer.PaymentIntent

sealed class OfferClaimState {
    data class Complete(
            val claimResult: FlexibleOfferClaimResult
    ) : OfferClaimState()

    data class NeedsPaymentAuth(
            val paymentIntent: PaymentIntent
    ) : OfferClaimState()
}
