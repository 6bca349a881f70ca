/*
 * Dagger module that builds the parking photo API from the injected Retrofit instance.
 */
package com.quavedor.parkingphoto

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object ParkingPhotoApiProvider {
  @Provides
  fun createApi(retrofit: Retrofit): ParkingPhotoApi =
    retrofit.create(ParkingPhotoApi::class.java)
}
