/*
 * Builds a one-second AnimatorSet that fades fill and line layers together between opacity 1 and
 * 0.6, either forward or in reverse. Each layer gets a FadeAnimator that captures its color and
 * opacity when it is constructed. When the animator starts it shifts the layer's color, on each
 * frame it writes the animated opacity, and on cancel it puts the captured color and opacity back.
 * Only the interpolator type carries the direction. The set passes its interpolator to its child
 * animators, so a FadeAnimator learns whether it runs reversed by checking its own interpolator.
 */
package com.quavedor.feature.map.annotations

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.quavedor.common.geo.mapboxFixTransformToLayoutPropertyValue
import com.quavedor.common.shiftGreenDown
import com.quavedor.common.shiftGreenUp
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import kotlin.math.abs

object LayerFadeAnimator {

    fun animateLayers(reverse: Boolean, vararg layers: Layer) : AnimatorSet {
        val animatorSet = AnimatorSet()
        // One FadeAnimator per layer; playTogether below starts them side by side, sharing the
        // set's duration and interpolator.
        val animationList = layers.map { FadeAnimator(it) }
        animatorSet.interpolator = if (reverse) InvertingInterpolator() else LinearInterpolator()
        animatorSet.duration = 1000L
        animatorSet.playTogether(animationList)
        return animatorSet
    }

    // Runs the animation backwards.
    private class InvertingInterpolator : Interpolator {
        /**
         * Maps input t to 1 - t, so the 1 to 0.6 fade plays as 0.6 to 1: at t = 0.25 the fraction
         * is 0.75 and the opacity is 1 - 0.4 * 0.75 = 0.7.
         */
        override fun getInterpolation(input: Float) = abs(1f - input)
    }

    private class FadeAnimator(private val layer: Layer) : ValueAnimator() {

        /**
         * Captured before any change, these are what restoreColor writes back on cancel.
         */
        private val originalColor: Int? = readColor(layer)
        private val opacity: PropertyValue<Float>? = readOpacity(layer)

        init {
            setObjectValues(1f, 0.6f)
            addListeners()
        }

        private fun addListeners() {

            // Without a readable opacity, or when it holds no value, no listeners are added and
            // the layer is never changed.
            if (opacity == null || opacity.isNull) return

            // Chooses the color shift at start time, after the set has handed over its
            // interpolator.
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    if (isReversed()) {
                        applyFadeOut()
                    } else {
                        applyFadeIn()
                    }
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

            })

            // Writes each frame's value as the layer opacity; nothing runs on a normal end, so the
            // last opacity and the shifted color stay on the layer.
            addUpdateListener { animator ->
                if (animator.isRunning) {
                    setOpacityOf(layer, animator.animatedValue as Float)
                }
            }

            addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                    restoreColor()
                }

            })
        }

        private fun applyColor(layer: Layer, color: Int) {
            val colorDataDrivenPropertyValue: PropertyValue<String>? =
                when (layer) {
                    is FillLayer -> PropertyFactory.fillColor(color)
                    is LineLayer -> PropertyFactory.lineColor(color)
                    else -> {
                        timber.log.Timber.w("No implementation for this type of Layer found")
                        null
                    }
                }

            colorDataDrivenPropertyValue?.let {
                layer.setProperties(mapboxFixTransformToLayoutPropertyValue(it))
            }
        }

        /**
         * Only FillLayer and LineLayer are handled here and in the other helpers; any other layer
         * type logs a warning and yields null or no change.
         */
        private fun readColor(layer: Layer): Int? =
            when (layer) {
                is FillLayer -> layer.fillColorAsInt
                is LineLayer -> layer.lineColorAsInt
                else -> {
                    timber.log.Timber.w("No implementation for this type of Layer found")
                    null
                }
            }

        private fun setOpacityOf(layer: Layer, opacity: Float) {
            val opacityDataDrivenPropertyValue: PropertyValue<Float>? =
                when (layer) {
                    is FillLayer -> PropertyFactory.fillOpacity(opacity)
                    is LineLayer -> PropertyFactory.lineOpacity(opacity)
                    else -> {
                        timber.log.Timber.w("No implementation for this type of Layer found")
                        null
                    }
                }

            opacityDataDrivenPropertyValue?.let {
                setOpacityValue(layer, it)
            }
        }

        private fun setOpacityValue(layer: Layer, value: PropertyValue<Float>) {
            layer.setProperties(mapboxFixTransformToLayoutPropertyValue(value))
        }

        private fun readOpacity(layer: Layer): PropertyValue<Float>? =
            when (layer) {
                is FillLayer -> layer.fillOpacity
                is LineLayer -> layer.lineOpacity
                else -> {
                    timber.log.Timber.w("No implementation for this type of Layer found")
                    null
                }
            }

        /**
         * True only when animateLayers built the set with reverse set, since that is the only
         * place InvertingInterpolator is used.
         */
        private fun isReversed() : Boolean = interpolator is InvertingInterpolator

        /**
         * Reads the layer's current color, not originalColor, so the shift applies to whatever
         * color the layer has now.
         */
        fun applyFadeIn() {
            readColor(layer)?.let { color ->
                applyColor(layer, color.shiftGreenDown(0.5f))
            }
        }

        /**
         * opacity is non-null whenever this runs from the cancel listener, because addListeners
         * returns early otherwise.
         */
        fun restoreColor() {
            originalColor?.let { applyColor(layer, it) }
            opacity?.let { setOpacityValue(layer, it) }
        }

        fun applyFadeOut() {
            readColor(layer)?.let { color ->
                applyColor(layer, color.shiftGreenUp(0.5f))
            }
        }

    }

}
