/*
 * RxJava Action that deletes the given file when it runs; ImageUploader runs it after an upload
 * finishes.
 */
package app.s3upload

import java.io.File

internal class DeleteFileOnComplete(
    private val file: File
) : io.reactivex.functions.Action {

    override fun run() {
        file.delete()
    }
}
