/*
 * Retrofit endpoints that each return offer contracts as a Single; one adds the expired=true
 * query.
 */
package com.quavedor.offer.flexibleoffer.contract

import com.quavedor.offer.OfferContract
import io.reactivex.Single
import retrofit2.http.GET

interface ContractsApi {
    @GET("v1/offer_contracts?expired=true")
    fun getExpiredContracts(): Single<List<OfferContract>>

    @GET("v1/offer_contracts")
    fun getContracts(): Single<List<OfferContract>>
}
