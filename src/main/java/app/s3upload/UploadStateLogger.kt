/*
 * Consumer applied to every upload event; it formats a message from the source Uri and the state.
 */
package app.s3upload

import android.net.Uri

internal class UploadStateLogger(
    private val uri: Uri
) : io.reactivex.functions.Consumer<UploadState> {

    override fun accept(state: UploadState) {
        val message = "Upload state for:$uri, $state"
    }
}
