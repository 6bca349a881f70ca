/*
 * Builds a 300 ms pop-in animation for a symbol layer. The icon size runs from 0 to 1, and when a
 * scale is given the text size runs from 0 to scale alongside it. The sizes the layer had when the
 * animator was created are written back on the final frame.
 */
package com.quavedor.feature.map.annotations

import android.animation.ValueAnimator
import android.view.animation.OvershootInterpolator
import com.quavedor.common.geo.mapboxFixTransformToLayoutPropertyValue
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import com.mapbox.mapboxsdk.style.layers.SymbolLayer

object SymbolAnimatorFactory {

    fun createSymbolAnimator(layer: SymbolLayer, scale: Float? = null): ValueAnimator {
        val pulseAnimator = ValueAnimator()
        // Overshoot makes the value pass 1 briefly before settling at 1, so the icon grows past
        // full size.
        pulseAnimator.interpolator = OvershootInterpolator()
        pulseAnimator.setObjectValues(0f, 1f)
        pulseAnimator.duration = 300L

        val iconSize = layer.iconSize
        val textSize = layer.textSize
        pulseAnimator.addUpdateListener(IconTextSizeListener(iconSize = iconSize, textSize = textSize, layer = layer, scale = scale))
        return pulseAnimator
    }

    private class IconTextSizeListener(
        private val iconSize: PropertyValue<Float>,
        private val textSize: PropertyValue<Float>,
        private val layer: SymbolLayer,
        private val scale: Float?
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            if (scale == null) {
                layer.setProperties(
                    PropertyFactory
                        .iconSize(animation.animatedValue as Float)
                )
            } else {
                // Text follows the icon, scaled: with scale 2 and a value of 0.5 the text size is
                // 1.
                layer.setProperties(
                    PropertyFactory
                        .iconSize(animation.animatedValue as Float),
                    PropertyFactory
                        .textSize((animation.animatedValue as Float) * scale)
                )
            }

            // Once finished, restore the sizes the layer had before.
            if (animation.animatedFraction == 1.0f) {
                // An unset size is not restored, which leaves the final animated value: 1 for the
                // icon and scale for the text.
                if (!iconSize.isNull) {
                    layer.setProperties(mapboxFixTransformToLayoutPropertyValue(iconSize))
                }
                if (!textSize.isNull) {
                    layer.setProperties(mapboxFixTransformToLayoutPropertyValue(textSize))
                }
            }
        }
    }
}
