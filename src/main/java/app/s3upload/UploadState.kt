/*
 * Events of one upload: raw transfer states, progress as a fraction from 0 to 1, and completion
 * with the key the file was stored under.
 */
package app.s3upload

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState

sealed class UploadState {
    data class StateUpdate(
        val transferState: TransferState
    ) : UploadState()

    data class ProgressUpdate(
        val percentProgress: Float
    ) : UploadState()

    data class Completed(
        val fileKey: String
    ) : UploadState()
}
