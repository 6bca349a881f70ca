/*
 * Retrofit interface that returns RxJava Singles for one page of rentals and for a single rental's
 * details.
 */
package com.quavedor.data.rentals

import com.quavedor.data.rentals.model.Rental
import com.quavedor.data.rentals.model.RentalDetails

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RentalsApi {
    /**
     * A null beforeId omits the before_id parameter, because Retrofit skips null query values.
     */
    @GET("v1/rentals")
    fun getRentals(@Query("before_id") beforeId: String? = null): Single<List<Rental>>

    @GET("v1/rentals/{id}")
    fun getRental(@Path("id") rentalId: String): Single<RentalDetails>
}
