/*
 * Turns TransferUtility listener callbacks into stream events. A state change becomes a
 * StateUpdate, while COMPLETED emits Completed with the file key and then ends the stream.
 * Progress becomes a fraction, and any error ends the stream with that exception.
 */
package app.s3upload

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import io.reactivex.ObservableEmitter

internal class TransferStateEmitter(
    private val emitter: ObservableEmitter<UploadState>,
    private val fileKey: String
) : TransferListener {

    override fun onStateChanged(transferId: Int, state: TransferState) {
        when (state) {
            TransferState.COMPLETED -> {
                emitter.onNext(
                    UploadState.Completed(
                        fileKey
                    )
                )
                emitter.onComplete()
            }
            else -> emitter.onNext(
                UploadState.StateUpdate(
                    state
                )
            )
        }
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        emitter.onNext(
            UploadState.ProgressUpdate(
                percentProgress = bytesCurrent.toFloat() / bytesTotal
            )
        )
    }

    override fun onError(id: Int, ex: Exception) {
        emitter.onError(ex)
    }
}
