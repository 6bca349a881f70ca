/*
 * Scales a bitmap to the target height and draws it into a pool bitmap of the target width,
 * aligned left or right, so the far side is cut off or left undrawn.
 */
package com.quavedor.common.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

object BitmapCropper {

    /**
     * Filtering smooths the scaled pixels, and this one Paint serves every draw.
     */
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)

    private fun drawScaled(
        source: Bitmap,
        target: Bitmap,
        m: Matrix
    ) {
        val canvas = Canvas(target)
        canvas.drawBitmap(source, m, paint)

        releaseCanvas(canvas)
    }

    private fun releaseCanvas(canvas: Canvas) {
        // Detaches the target so the canvas keeps no reference to it.
        canvas.setBitmap(null)
    }

    // Scales to the requested height; the anchor decides the horizontal offset.
    fun crop(
        pool: BitmapPool,
        inBitmap: Bitmap,
        width: Int,
        height: Int,
        anchor: Anchor
    ): Bitmap {
        // A matching size needs no work, so the input is returned without taking a pool bitmap.
        if (inBitmap.width == width && inBitmap.height == height) {
            return inBitmap
        }

        val scale = height.toFloat() / inBitmap.height.toFloat()

        val scaledWidth = (inBitmap.width * scale).toInt()
        val scaledHeight = (inBitmap.height * scale).toInt()

        val m = Matrix()
        m.setScale(scale, scale)

        // For example, 400x100 into 100x50 gives scale 0.5 and scaledWidth 200, so RIGHT gives dx
        // -100 and shows the right half.
        val dx = when (anchor) {
            Anchor.LEFT -> 0.0f
            Anchor.RIGHT -> (width - scaledWidth).toFloat()
        }

        // postTranslate applies the shift after the scale, so dx is in target pixels.
        m.postTranslate(dx, 0.0f)

        val result = pool.get(width, scaledHeight, inBitmap.config)
        // Copies whether the source has alpha onto the result.
        TransformationUtils.setAlpha(inBitmap, result)

        drawScaled(inBitmap, result, m)

        return result
    }

    enum class Anchor {
        LEFT,
        RIGHT
    }
}
