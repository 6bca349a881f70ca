package com.quavedor.parkingphoto;

import app.s3upload.ImageUploader;

/**
 * Creates a new ParkingPhotoUploader on every get(). Reuse depends on the wrapper the component
 * applies.
 */
public final class RepositoryFactory implements g.b.e_2<ParkingPhotoUploader> {
   private final j.a.a<ImageUploader> cacheProvider;

   private final j.a.a<ParkingPhotoApi> apiServiceProvider;

   public RepositoryFactory(j.a.a<ImageUploader> cacheProvider, j.a.a<ParkingPhotoApi> apiServiceProvider) {
      this.cacheProvider = cacheProvider;
      this.apiServiceProvider = apiServiceProvider;
   }

   public static RepositoryFactory create(j.a.a<ImageUploader> cacheProvider, j.a.a<ParkingPhotoApi> apiServiceProvider) {
      return new RepositoryFactory(cacheProvider, apiServiceProvider);
   }

   public static ParkingPhotoUploader provideRepository(ImageUploader uploader, ParkingPhotoApi api) {
      return new ParkingPhotoUploader(uploader, api);
   }

   @Override
   public ParkingPhotoUploader get() {
      // Java evaluates arguments left to right. The uploader is fetched first, so a failure there
      // stops the API provider from being read.
      return provideRepository(this.cacheProvider.get(), this.apiServiceProvider.get());
   }
}
