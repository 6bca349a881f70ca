/*
 * Builds the offers, contracts and coupon API interfaces from a given Retrofit instance, calling
 * Retrofit.create anew on every call.
 */
package com.quavedor.offer

import com.quavedor.offer.flexibleoffer.contract.ContractsApi
import com.quavedor.offer.flexibleoffer.coupon.CouponApi
import retrofit2.Retrofit

object OfferApiProvider {
    fun provideOfferApi(retrofit: Retrofit): OffersApi {
        return retrofit.create(OffersApi::class.java)
    }

    fun provideContractApi(retrofit: Retrofit): ContractsApi {
        return retrofit.create(ContractsApi::class.java)
    }

    fun provideCouponApi(retrofit: Retrofit): CouponApi {
        return retrofit.create(CouponApi::class.java)
    }
}
