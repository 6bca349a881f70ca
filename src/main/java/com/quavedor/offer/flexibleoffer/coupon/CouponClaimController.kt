/*
 * Redeems a coupon code through the API and maps API errors with the promo-code parser. For coupon
 * results, it stores the coupon's total credit in the profile before passing the result on.
 */
package com.quavedor.offer.flexibleoffer.coupon

import app.errors.mapApiError
import app.profile.ProfileRepository
import io.reactivex.Single

internal class CouponClaimController(
    private val couponApi: CouponApi,
    private val profileRepository: ProfileRepository,
    private val promoCodeErrorParser: PromoCodeErrorParser
) {

    fun claimCoupon(code: String): Single<CouponRedemptionResult> = couponApi
        .redeemCoupon(code)
        .mapApiError(promoCodeErrorParser)
        .flatMap(this::updateCredits)

    /**
     * An offer result passes straight through. A referral or campaign result is emitted only after
     * the credit update completes, so a failed update fails the whole Single.
     */
    private fun updateCredits(result: CouponRedemptionResult): Single<out CouponRedemptionResult> = when (result) {
        is CouponRedemptionResult.OfferCoupon -> Single.just(result)
        is CouponRedemptionResult.CouponResult -> profileRepository
            .updateCredits(result.coupon.totalCredit)
            .andThen(Single.just(result))
    }

}
