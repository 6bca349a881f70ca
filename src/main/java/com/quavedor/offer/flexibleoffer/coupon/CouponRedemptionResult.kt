/*
 * Models a redemption response. It is either an offer to claim or a credit-granting coupon of the
 * referral or campaign kind. The custom adapter picks the subclass, and each variant reads its
 * payload from "result".
 */
package com.quavedor.offer.flexibleoffer.coupon

import com.quavedor.offer.flexibleoffer.Offer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@Suppress("unused")
@JsonAdapter(CouponResultTypeAdapter::class)
sealed class CouponRedemptionResult {
    data class OfferCoupon(@SerializedName("result") val offer: Offer) : CouponRedemptionResult()

    @Suppress("MemberVisibilityCanBePrivate")
    sealed class CouponResult : CouponRedemptionResult() {
        abstract val coupon: Coupon

        data class Referral(@SerializedName("result") override val coupon: Coupon) : CouponResult()
        data class Campaign(@SerializedName("result") override val coupon: Coupon) : CouponResult()
    }
}
