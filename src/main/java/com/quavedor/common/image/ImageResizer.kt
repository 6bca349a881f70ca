/*
 * Decodes an image from a content URI and scales it so its longer side equals targetSize. It
 * writes the result as a JPEG to a new, randomly named file in the app's files directory and emits
 * that file once.
 */
package com.quavedor.common.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import io.reactivex.Maybe
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class ImageResizer(
    private val context: Context
) {

    fun resizeToFile(
        uri: Uri,
        targetSize: Int,
        quality: Int
    ): Maybe<File> = Maybe.create<File> { emitter ->
        val bmp = context.contentResolver.openInputStream(uri).use { inputStream ->
            BitmapFactory.Options().inJustDecodeBounds = true

            BitmapFactory.decodeStream(inputStream)
        }

        val scaled = ScaleCalculator.scaleToFit(
            targetSize,
            ScaleCalculator.Size(
                width = bmp.width,
                height = bmp.height
            )
        )

        // Nothing here deletes this file, so the caller owns it.
        val newResizedFile = File(context.filesDir, "${UUID.randomUUID()}.jpg")

        FileOutputStream(newResizedFile).use { outputStream ->
            Bitmap.createScaledBitmap(
                bmp,
                scaled.width,
                scaled.height,
                false
            ).also {
                it.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            }

            outputStream.flush()
        }

        emitter.onSuccess(newResizedFile)
    }
}
