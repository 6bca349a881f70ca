/*
 * Retrofit POST that sends the coupon code as a query parameter and emits one parsed redemption
 * result.
 */
package com.quavedor.offer.flexibleoffer.coupon

import io.reactivex.Single
import retrofit2.http.POST
import retrofit2.http.Query

interface CouponApi {
    @POST("/mobile/v2/coupon_redemption")
    fun redeemCoupon(@Query("code") code: String): Single<CouponRedemptionResult>
}
