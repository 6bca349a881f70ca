/*
 * Uploads the image to storage, waits for its last Completed state and then registers that file
 * key with the rental. The storage step gets one retry, and the 60-second timeout covers both
 * attempts; the API call gets two retries.
 */
package com.quavedor.parkingphoto

import android.net.Uri
import app.s3upload.ImageUploader
import app.s3upload.UploadState
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ParkingPhotoUploader @Inject constructor(
  private val awsImageUploader: ImageUploader,
  private val parkingPhotoUploadApi: ParkingPhotoApi
) {
  fun uploadPhoto(
    rentalId: String,
    uri: Uri
  ): Completable =
    awsImageUploader
        .upload(uri)
        .ofType(UploadState.Completed::class.java)
        .lastOrError()
        .retry(1L)
        .timeout(60L, TimeUnit.SECONDS)
        .flatMapCompletable {
          parkingPhotoUploadApi
              .uploadParkingPhoto(rentalId, ParkingPhoto(it.fileKey))
              .retry(2L)
        }
}
