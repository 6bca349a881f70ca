/*
 * Singleton behind ParkingPhotoFeature that holds the feature's dependency graph. initialize must
 * run before anything reads parkingPhotoComponent, or the lateinit access throws. createLauncher
 * builds a new launcher on each call without touching the component.
 */
package com.quavedor.parkingphoto

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import app.core.CoreComponent
import app.s3upload.AwsUploadComponent
import io.reactivex.Observable

internal object ParkingPhotoFeatureImpl : ParkingPhotoFeature {

  internal lateinit var parkingPhotoComponent: ParkingPhotoComponent

  override fun initialize(coreComponent: CoreComponent, awsComponent: AwsUploadComponent) {
    parkingPhotoComponent = ParkingPhotoComponent.factory.create(coreComponent, awsComponent)
  }

  override fun createLauncher(
    finishedRentalIdObservable: Observable<String>,
    fragmentManager: FragmentManager
  ): LifecycleObserver = ParkingPhotoRequestLauncher(
    finishedRentalIdObservable,
    fragmentManager
  )
}
