/*
 * Uploads a local image. It first resizes the image to a file, then streams UploadState events
 * from rxUpload, using an uploads/ key and a JPEG content type. The resized file is deleted when
 * the upload ends or is disposed. Upload errors are reported to the ErrorTracker and still reach
 * subscribers. Every state is passed to UploadStateLogger.
 */
package app.s3upload

import android.net.Uri
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.model.ObjectMetadata
import com.quavedor.common.error.ErrorTracker
import com.quavedor.common.image.ImageResizer
import io.reactivex.Observable

class ImageUploader(
    private val transferUtility: TransferUtility,
    private val uriImageResizer: ImageResizer,
    private val errorTracker: ErrorTracker
) {
    /**
     * Uploads an image to Aws where the [Uri] points to a local file.
     */
    fun upload(
        uri: Uri
    ): Observable<UploadState> {

        return uriImageResizer.resizeToFile(uri, 1920, 70)
            .flatMapObservable { uploadFile ->

                val fileKey = "uploads/" + uploadFile.name
                val metadata = ObjectMetadata().apply {
                    contentType = "image/jpeg"
                }

                rxUpload(transferUtility, fileKey, uploadFile, metadata)
                    .doFinally(DeleteFileOnComplete(uploadFile))
                    .doOnError { error -> errorTracker.warning("Aws upload failure for $fileKey", error) }
            }
            .doOnNext(UploadStateLogger(uri))
    }
}
