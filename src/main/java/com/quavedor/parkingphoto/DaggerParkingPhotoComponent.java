/*
 * Builds the parking-photo object graph. builder returns a factory whose create checks both parent
 * components for null before constructing the component, and the constructor runs initialize to
 * chain the providers. Retrofit comes from CoreComponent.getAuthRetrofit and the image uploader
 * from AwsUploadComponent.getImageUploader. getUploader then yields a ParkingPhotoUploader built
 * from that uploader and the API.
 */
package com.quavedor.parkingphoto;

import app.core.CoreComponent;
import app.s3upload.AwsUploadComponent;
import app.s3upload.ImageUploader;
import retrofit2.Retrofit;

public final class DaggerParkingPhotoComponent implements ParkingPhotoComponent {
   /**
    * All four providers are set only in initialize, which the private constructor calls
    * unconditionally, so none is null on any constructed instance.
    */
   private javax.inject.Provider<Retrofit> retrofitProvider;

   private javax.inject.Provider<ImageUploader> cacheProvider;

   private javax.inject.Provider<ParkingPhotoApi> apiServiceProvider;

   private javax.inject.Provider<ParkingPhotoUploader> repositoryProvider;

   @Override
   public ParkingPhotoUploader getUploader() {
      // The first call builds the uploader, and the API along with it. Later calls return that
      // same cached instance.
      return this.repositoryProvider.get();
   }

   public static ParkingPhotoComponent.Factory builder() {
      return new DaggerParkingPhotoComponent.ComponentBuilder();
   }

   private void initialize(CoreComponent coreComponent, AwsUploadComponent uploadComponent) {
      // The parent-backed providers must be assigned first because the cached providers below
      // capture them as arguments. Reordering would hand the factories null providers, which would
      // fail only on the first get.
      this.retrofitProvider = new DaggerParkingPhotoComponent.RetrofitProvider(coreComponent);
      this.cacheProvider = new DaggerParkingPhotoComponent.CacheProvider(uploadComponent);
      // API and uploader are wrapped so each is created once per component
      this.apiServiceProvider = dagger.internal.SingleCheck.provider(ApiServiceFactory.create(this.retrofitProvider));
      // RepositoryFactory receives the cached API provider rather than a bare ApiServiceFactory,
      // so the uploader is built with the single cached API.
      this.repositoryProvider = dagger.internal.SingleCheck.provider(RepositoryFactory.create(this.cacheProvider, this.apiServiceProvider));
   }

   private DaggerParkingPhotoComponent(CoreComponent coreComponent, AwsUploadComponent uploadComponent) {
      this.initialize(coreComponent, uploadComponent);
   }

   private static class CacheProvider implements javax.inject.Provider<ImageUploader> {
      private final AwsUploadComponent source;

      CacheProvider(AwsUploadComponent uploadComponent) {
         this.source = uploadComponent;
      }

      @Override
      public ImageUploader get() {
         // This provider queries the parent component on every call and caches nothing. Reuse
         // comes from the SingleCheck wrapper around its consumer.
         ImageUploader uploader = this.source.getImageUploader();
         dagger.internal.Preconditions.checkNotNullFromComponent(uploader);
         return uploader;
      }
   }

   private static class RetrofitProvider implements javax.inject.Provider<Retrofit> {
      private final CoreComponent component;

      RetrofitProvider(CoreComponent coreComponent) {
         this.component = coreComponent;
      }

      @Override
      public Retrofit get() {
         Retrofit retrofit = this.component.getAuthRetrofit();
         dagger.internal.Preconditions.checkNotNullFromComponent(retrofit);
         return retrofit;
      }
   }

   private static final class ComponentBuilder implements ParkingPhotoComponent.Factory {
      @Override
      public ParkingPhotoComponent create(CoreComponent coreComponent, AwsUploadComponent uploadComponent) {
         // Both parent components are required. A null throws at creation rather than later, when
         // a provider first calls into it.
         dagger.internal.Preconditions.checkNotNull(coreComponent);
         dagger.internal.Preconditions.checkNotNull(uploadComponent);
         return new DaggerParkingPhotoComponent(coreComponent, uploadComponent);
      }
   }
}
