/*
 * Creates ParkingPhotoUploader instances for Dagger. get resolves the image uploader and then the
 * API from their providers, in that order, and passes both to provideRepository, which calls the
 * constructor directly. Each get makes a new instance, so the single-instance behaviour comes only
 * from a caching wrapper such as the SingleCheck in DaggerParkingPhotoComponent.
 */
package com.quavedor.parkingphoto;

import app.s3upload.ImageUploader;

public final class RepositoryFactory implements dagger.internal.Factory<ParkingPhotoUploader> {
   private final javax.inject.Provider<ImageUploader> cacheProvider;

   private final javax.inject.Provider<ParkingPhotoApi> apiServiceProvider;

   public RepositoryFactory(javax.inject.Provider<ImageUploader> cacheProvider, javax.inject.Provider<ParkingPhotoApi> apiServiceProvider) {
      this.cacheProvider = cacheProvider;
      this.apiServiceProvider = apiServiceProvider;
   }

   public static RepositoryFactory create(javax.inject.Provider<ImageUploader> cacheProvider, javax.inject.Provider<ParkingPhotoApi> apiServiceProvider) {
      return new RepositoryFactory(cacheProvider, apiServiceProvider);
   }

   public static ParkingPhotoUploader provideRepository(ImageUploader uploader, ParkingPhotoApi api) {
      return new ParkingPhotoUploader(uploader, api);
   }

   @Override
   public ParkingPhotoUploader get() {
      return provideRepository(this.cacheProvider.get(), this.apiServiceProvider.get());
   }
}
