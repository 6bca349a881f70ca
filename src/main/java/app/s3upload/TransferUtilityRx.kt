/*
 * Wraps a TransferUtility upload as a cold Observable. Each subscription starts a new transfer
 * with its own listener, and disposing the subscription cancels that transfer.
 */
package app.s3upload

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.model.ObjectMetadata
import io.reactivex.functions.Cancellable
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import java.io.File

fun rxUpload(
    transferUtility: TransferUtility,
    fileKey: String,
    file: File,
    metadata: ObjectMetadata
): Observable<UploadState> {

    val observable: Observable<UploadState> = Observable.create(ObservableOnSubscribe<UploadState> { emitter ->

        val transferListener: TransferListener = TransferStateEmitter(emitter, fileKey)

        val uploadObserver = transferUtility.upload(
            fileKey,
            file,
            metadata,
            null,
            transferListener
        )

        // On dispose the listener is detached first, so no further callbacks reach the emitter;
        // then the transfer is cancelled by its id.
        emitter.setCancellable(Cancellable {
            uploadObserver.cleanTransferListener()
            transferUtility.cancel(uploadObserver.id)
        })
    })

    return observable
}
