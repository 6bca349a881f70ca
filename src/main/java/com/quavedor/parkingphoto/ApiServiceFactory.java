/*
 * Supplies the parking-photo API to Dagger: get takes a Retrofit from the injected provider and
 * passes it to provideApiService, which builds the API through ParkingPhotoApiProvider.INSTANCE.
 * Every get builds a new API, so any reuse depends on the caller caching it.
 */
package com.quavedor.parkingphoto;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements dagger.internal.Factory<ParkingPhotoApi> {
   private final javax.inject.Provider<Retrofit> retrofitProvider;

   public ApiServiceFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
      this.retrofitProvider = retrofitProvider;
   }

   public static ApiServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
      return new ApiServiceFactory(retrofitProvider);
   }

   public static ParkingPhotoApi provideApiService(Retrofit retrofit) {
      ParkingPhotoApi api = ParkingPhotoApiProvider.INSTANCE.createApi(retrofit);
      // A null from createApi throws here, so no consumer ever receives a null API.
      dagger.internal.Preconditions.checkNotNullFromProvides(api);
      return api;
   }

   @Override
   public ParkingPhotoApi get() {
      return provideApiService(this.retrofitProvider.get());
   }
}
