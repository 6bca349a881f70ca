/*
 * Tells Gson how to build the right CouponRedemptionResult subclass. It reads the JSON "type"
 * field and hands the rest of the object to the chosen subclass.
 */
package com.quavedor.offer.flexibleoffer.coupon

import com.quavedor.common.gson.RuntimeTypeAdapterFactory
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

internal class CouponResultTypeAdapter : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // For example, {"type":"referral","result":{...}} becomes Referral. The intermediate
        // CouponResult has no label, so it is never chosen directly.
        val adapter = RuntimeTypeAdapterFactory.ofFieldName(CouponRedemptionResult::class.java, "type")

        adapter.registerSubtypeWithLabel(CouponRedemptionResult.OfferCoupon::class.java, "offer")
        adapter.registerSubtypeWithLabel(CouponRedemptionResult.CouponResult.Campaign::class.java, "campaign_coupon")
        adapter.registerSubtypeWithLabel(CouponRedemptionResult.CouponResult.Referral::class.java, "referral")

        return adapter.create(gson, type)
    }

}
