package com.quavedor.parkingphoto

import android.net.Uri
import app.s3upload.ImageUploader
import app.core.s3upload.UploadState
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
        .y0(UploadState.Completed::class.java)
        .q0()
        .K(1L)
        .Q(60L, TimeUnit.SECONDS)
        .v {
          // The backend call uses the fileKey from the upload result, sent as a ParkingPhoto.
          parkingPhotoUploadApi
              .uploadParkingPhoto(rentalId, ParkingPhoto(it.fileKey))
              .C(2L)
        }
}
