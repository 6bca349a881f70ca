/*
 * Retrofit endpoint that attaches an uploaded photo's key to a rental; the Completable only
 * reports success or failure.
 */
package com.quavedor.parkingphoto

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ParkingPhotoApi {

  @POST("v1/rentals/{rental_id}/parking_photo")
  fun uploadParkingPhoto(
    @Path("rental_id") rentalId: String,
    @Body parkingPhoto: ParkingPhoto
  ): Completable
}
