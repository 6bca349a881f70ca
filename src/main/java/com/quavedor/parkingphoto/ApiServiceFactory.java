package com.quavedor.parkingphoto;

import retrofit2.t;

/**
 * Reads retrofitProvider again on each get(). Any reuse of the API comes from the wrapping applied
 * in the component, not from this class.
 */
public final class ApiServiceFactory implements g.b.e_2<ParkingPhotoApi> {
   private final j.a.a<t> retrofitProvider;

   public ApiServiceFactory(j.a.a<t> retrofitProvider) {
      this.retrofitProvider = retrofitProvider;
   }

   public static ApiServiceFactory create(j.a.a<t> retrofitProvider) {
      return new ApiServiceFactory(retrofitProvider);
   }

   /**
    * Static, so the API can be built from a given value without a factory instance.
    */
   public static ParkingPhotoApi provideApiService(t retrofit) {
      ParkingPhotoApi api = ParkingPhotoApiProvider.instance.createApi(retrofit);
      g.b.h_2.e(api);
      return api;
   }

   @Override
   public ParkingPhotoApi get() {
      return provideApiService(this.retrofitProvider.get());
   }
}
