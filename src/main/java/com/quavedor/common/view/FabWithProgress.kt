/*
 * Wraps a floating action button, a progress spinner and a completion image in one layout. At
 * construction, initialize reads the custom styled attributes once to color the button, its icon,
 * the completion image and the spinner, with theme colors as fallbacks. Callers then drive the
 * state: showProgress shows the spinner and disables the view, and hideProgress undoes both.
 * showFinishImage plays a fade-in/fade-out on the completion image, hides the image when the fades
 * end, and also calls hideProgress. Taps on the inner button are re-sent as clicks of this view
 * only while it is enabled.
 */
package com.quavedor.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavedor.common.DrawableResources
import space.electra.R.styleable as StyleableAttributes
import space.electra.R.attr as ThemeAttributes
import com.quavedor.common.binding.FabWithProgressBinding
import com.quavedor.common.getThemeColor
import com.quavedor.common.viewBinding

open class FabWithProgress(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding: FabWithProgressBinding by viewBinding(FabWithProgressBinding::inflate)
    /**
     * The fade-in covers the first 300 ms of the finish animation.
     */
    private val fadeInAnimation = AlphaAnimation(0.0f, 1.0f).apply { duration = 300 }
    /**
     * With a 700 ms start offset and a 300 ms duration, the fade-out runs from 700 ms to 1000 ms.
     * The image therefore stays fully visible for about 400 ms between the two fades.
     */
    private val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f).apply {
        startOffset = 700
        duration = 300
    }
    /**
     * Built on first use and reused by every later showFinishImage call. When the set ends, the
     * finish image goes to GONE so it no longer covers the button.
     */
    private val animSet by lazy {
        AnimationSet(false).apply {
            addAnimation(fadeInAnimation)
            addAnimation(fadeOutAnimation)
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) = Unit

                override fun onAnimationRepeat(animation: Animation?) = Unit

                override fun onAnimationEnd(animation: Animation?) {
                    binding.finishImage.visibility = View.GONE
                }
            })
        }
    }

    init {
        initialize(attrs)
    }

    private fun applyFinishImageAttributes(attrs: TypedArray) {
        binding.run {
            finishImage.setImageResource(
                attrs.getResourceId(
                    StyleableAttributes.FabWithProgress_finishImage,
                    DrawableResources.ic_done_white_24dp
                )
            )
            // The tint falls back to colorSecondary and the background to colorSurface when the
            // layout sets neither attribute.
            finishImage.imageTintList = ColorStateList.valueOf(
                attrs.getColor(
                    StyleableAttributes.FabWithProgress_finishImageTint,
                    context.getThemeColor(ThemeAttributes.colorSecondary)
                )
            )
            finishImage.backgroundTintList = ColorStateList.valueOf(
                attrs.getColor(
                    StyleableAttributes.FabWithProgress_finishBackgroundColor,
                    context.getThemeColor(ThemeAttributes.colorSurface)
                )
            )
        }
    }


    private fun applyImageAttributes(attrs: TypedArray) {
        binding.run {
            fab.setImageResource(
                attrs.getResourceId(
                    StyleableAttributes.FabWithProgress_image,
                    DrawableResources.ic_done_white_24dp
                )
            )
            fab.imageTintList = ColorStateList.valueOf(
                attrs.getColor(
                    StyleableAttributes.FabWithProgress_imageTint,
                    context.getThemeColor(ThemeAttributes.colorOnSecondary)
                )
            )
        }
    }

    private fun applyProgressAttributes(attrs: TypedArray) {
        // MULTIPLY blends the chosen color into the spinner drawable; the default color is the
        // theme's colorSecondary.
        binding.progress.indeterminateDrawable.setColorFilter(
            attrs.getColor(
                StyleableAttributes.FabWithProgress_progressColor,
                context.getThemeColor(ThemeAttributes.colorSecondary)
            ),
            PorterDuff.Mode.MULTIPLY
        )
    }

    private fun initialize(attrSet: AttributeSet, defStyle: Int = 0) {
        binding.fab.setOnClickListener {
            // Forwards the inner button's tap to click listeners set on this view. While
            // showProgress has disabled the view, taps are dropped.
            if (isEnabled) callOnClick()
        }

        // defStyle is always 0 here and no default style resource is passed, so values come only
        // from the XML attributes and the theme.
        val attrs: TypedArray =
            context.theme.obtainStyledAttributes(
                attrSet,
                StyleableAttributes.FabWithProgress,
                defStyle,
                0
            )

        binding.fab.backgroundTintList = ColorStateList.valueOf(
            attrs.getColor(
                StyleableAttributes.FabWithProgress_backgroundColor,
                context.getThemeColor(ThemeAttributes.colorSecondary)
            )
        )
        applyImageAttributes(attrs)
        applyFinishImageAttributes(attrs)
        applyProgressAttributes(attrs)
        // Recycled only after every helper has read from it, so any new attribute has to be read
        // above this line.
        attrs.recycle()
    }

    fun showFinishImage() {
        binding.finishImage.run {
            visibility = View.VISIBLE
            // The image becomes visible for about one second before the set's end listener hides
            // it again.
            startAnimation(animSet)
        }
        hideProgress()
    }

    fun hideProgress() {
        binding.progress.visibility = View.GONE
        isEnabled = true
    }

    override fun onDetachedFromWindow() {
        // Stops a running finish animation when the view leaves the window.
        binding.finishImage.animation?.cancel()
        super.onDetachedFromWindow()
    }

    fun showProgress() {
        binding.progress.visibility = View.VISIBLE
        isEnabled = false
    }

    /**
     * These accessors let code in the same module reach the private animations and binding.
     */
    internal companion object {
        fun getFadeInAnimation(fab: FabWithProgress): Animation = fab.fadeInAnimation
        fun getFadeOutAnimation(fab: FabWithProgress): Animation = fab.fadeOutAnimation
        fun getBinding(fab: FabWithProgress): FabWithProgressBinding = fab.binding
    }
}
