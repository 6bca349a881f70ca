package com.quavedor.parkingphoto

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import app.core.CoreComponent
import app.s3upload.AwsUploadComponent
import io.reactivex.Observable

/**
 * Feature gate to the parking photo upload.
 *
 *  It has to be initialized with the core and AWS components before the upload is used.
 */
interface ParkingPhotoFeature {

  /**
   * Must run before anything reads ParkingPhotoFeatureImpl.parkingPhotoComponent.
   */
  fun initialize(
    coreComponent: CoreComponent,
    awsComponent: AwsUploadComponent
  )

  fun createLauncher(
    finishedRentalIdObservable: Observable<String>,
    fragmentManager: FragmentManager
  ): LifecycleObserver

  companion object FeatureHolder {
    /**
     * Always the same object, so initialization is shared across the whole process.
     */
    fun feature(): ParkingPhotoFeature = ParkingPhotoFeatureImpl
  }
}
