/*
 * Retrofit calls to list a system's offers and to claim an offer by code; both claim methods share
 * one endpoint and parameters and differ only in the response type parsed.
 */
package com.quavedor.offer

import com.quavedor.offer.flexibleoffer.Offer
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OffersApi {

    @GET("v2/offers")
    fun fetchOffers(@Query("system_id") systemId: String): Single<List<Offer>>

    @POST("v1/offers/claim")
    fun claimOffer(@Query("offer_code") offerCode: String, @Query("system_id") systemId: String): Single<OfferContract>

    @POST("v1/offers/claim")
    fun claimPaymentIntent(@Query("offer_code") offerCode: String, @Query("system_id") systemId: String): Single<PaymentIntent>
}
