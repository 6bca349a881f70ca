/*
 * Gives ViewPager2 pages a depth effect: the centered page is full size and highest, and pages
 * shrink and sink as they move up to one page off center.
 */
package com.quavedor.common.view.pagetransform

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.quavedor.common.DensityUtils
import kotlin.math.absoluteValue

class DepthPageTransformer : ViewPager2.PageTransformer {

    companion object {
        private val maxElevation = DensityUtils.dpToPx(16)
        private val minElevation = DensityUtils.dpToPx(1)
    }

    override fun transformPage(view: View, position: Float) {
        // Pages further than one page away are treated as exactly one away, so the values below
        // stay in range.
        val position = position.coerceIn(-1f, 1f).absoluteValue
        // Scale runs from 1 at center to 0.75 one page off; at 0.5 it is 0.875.
        val scale = .75f + (1 - position) / 4f
        // Falls linearly from the 16 dp pixel value at center but never drops below the 1 dp
        // value.
        val elevation = ((1 - position) * maxElevation).coerceAtLeast(minElevation.toFloat())

        view.apply {
            translationZ = 1 - position
            scaleX = scale
            scaleY = scale
            this.elevation = elevation
        }
    }
}
