/*
 * Screen states for coupon entry: loading, a successful claim of either kind, or idle with an
 * optional error. The error is wrapped in SingleEvent.
 */
package com.quavedor.offer.flexibleoffer.coupon

import com.quavedor.common.SingleEvent
import com.quavedor.offer.flexibleoffer.Offer

@Suppress("unused")
internal sealed class ViewState {
    object LoadingState : ViewState()

    sealed class ClaimState : ViewState() {
        data class OfferToClaim(val offerToClaim: Offer) : ClaimState()
        data class PromoCodeClaim(val claim: CouponRedemptionResult.CouponResult) : ClaimState()
    }

    data class Idle(val error: SingleEvent<Throwable>? = null) : ViewState() {
        /**
         * Wraps a failure from the claim stream so Idle can be built directly from the caught
         * throwable.
         */
        constructor(throwable: Throwable) : this(SingleEvent(throwable))
    }
}
