package com.quavedor.licenseplate

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Size

/**
 * Interface to provide a bitmap rendering of the license plate.
 *
 */
interface PlateRenderer {

    /**
     * Size of the output bitmap.
     */
    val size: Size

    /**
     * Draw the license plate on a particular canvas.
     */
    fun draw(canvas: Canvas)


    /**
     * Computes pixel size for dp size
     */
    fun dpToPx(px: Int): Int = (px * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Computes dp size for pixel size
     */
    fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).toInt()

    /**
     * x and y are in dp, but the bounds size uses the drawable's intrinsic pixel size unscaled.
     */
    fun drawDrawable(canvas: Canvas, drawable: Drawable, x: Int = 0, y: Int = 0) {
        drawable.bounds = Rect(
            dpToPx(x),
            dpToPx(y),
            dpToPx(x) + drawable.intrinsicWidth,
            dpToPx(y) + drawable.intrinsicHeight
        )
        drawable.draw(canvas)
    }

    fun drawCharacters(canvas: Canvas, drawables: List<Drawable>, x: Int, y: Int, spacing: Int) {
        drawables.fold(x) { nextX, drawable ->
            drawDrawable(canvas, drawable, nextX, y)
            // The next x advances in dp. At density 2, a 100 px drawable with spacing 4 moves x by
            // 54.
            nextX + pxToDp(drawable.intrinsicWidth) + spacing
        }
    }
}
