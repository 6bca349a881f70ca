/*
 * Computes a size that keeps the aspect ratio and makes the longer side equal targetSize.
 */
package com.quavedor.common.image

import kotlin.math.max
import kotlin.math.roundToInt

object ScaleCalculator {

    fun scaleToFit(
        targetSize: Int,
        currentSize: Size
    ): Size {
        // For example, 4000x3000 at 1000 gives ratio 4 and a size of 1000x750; smaller images
        // scale up.
        val ratio = max(
            currentSize.width.toFloat() / targetSize.toFloat(),
            currentSize.height.toFloat() / targetSize.toFloat()
        )

        return Size(
            (currentSize.width / ratio).roundToInt(),
            (currentSize.height / ratio).roundToInt()
        )
    }

    data class Size(
        val width: Int,
        val height: Int
    )
}
