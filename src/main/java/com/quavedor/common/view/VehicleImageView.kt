/*
 * Loads a drawable, named by a string, into this image view through Glide. Each of three styles
 * picks a transformation and also adjusts start padding and scale. setImage skips the work when
 * the resource and style equal the last call's. Otherwise applyImage cancels the earlier Glide
 * request, hides the view if the name resolves to no drawable, and loads it if it does.
 * clearPadding and restorePadding share saved state, so the original start padding survives
 * repeated switches between anchored and fitted styles.
 */
package com.quavedor.common.view

import android.util.AttributeSet
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.config.map.DefaultConfig
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.quavedor.application.GlideAccess
import com.quavedor.common.transform.AnchoredCropTransformation
import com.quavedor.common.transform.BitmapCropper
import androidx.core.view.updatePaddingRelative
import androidx.core.view.doOnLayout

class VehicleImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {


    /**
     * Last applied pair, null at first, so the first setImage always loads, even for a null name.
     */
    private var resourceAndStyle: Pair<String?, ImageStyle>? = null

    /**
     * -1 means no padding has been saved yet.
     */
    private var savedPaddingStart = -1
    /**
     * true while the view's original start padding is in place.
     */
    private var paddingRestored: Boolean = true

    private fun applyImage(drawableResource: String?, style: ImageStyle) {
        // Clearing first stops an earlier load from landing on the view after the new image or
        // after the view is hidden.
        GlideAccess.getRequestManager(this).clear(this)

        // A null name gives 0, and getIdentifier also returns 0 when no drawable has that name;
        // either way the view becomes GONE.
        val drawableResId = drawableResource?.run {
            val packageName = context.packageName
            resources.getIdentifier(this, "drawable", packageName)
        } ?: 0

        if (drawableResId == 0) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            GlideAccess.getRequestManager(this)
                    .load(drawableResId)
                    .transform(
                            when (style) {
                                ImageStyle.FIT -> {
                                    restorePadding()
                                    setScale(1f)
                                    FitCenter()
                                }
                                ImageStyle.ANCHORED_TRAILING -> {
                                    clearPadding()
                                    setScale(1f)
                                    AnchoredCropTransformation(BitmapCropper.Anchor.RIGHT)
                                }
                                ImageStyle.ANCHORED_TRAILING_BOTTOM -> {
                                    clearPadding()
                                    // The same right-anchored crop, enlarged 1.5 times around the
                                    // bottom-right pivot that setScale sets.
                                    setScale(1.5f)
                                    AnchoredCropTransformation(BitmapCropper.Anchor.RIGHT)
                                }

                            }
                    )
                    .into(this)

        }
    }

    private fun clearPadding() {
        // Saves only on the first clear after a restore, so a second anchored style can't
        // overwrite the saved value with 0; the positional 0 changes only the start side.
        if (paddingRestored) {
            savedPaddingStart = paddingStart
            updatePaddingRelative(0)
        }
        paddingRestored = false
    }

    private fun restorePadding() {
        // Writes the saved start padding back only when the padding was cleared and a value was
        // saved.
        if (paddingRestored) {
            // no op
        } else if (savedPaddingStart != -1) {
            val newStartPadding = savedPaddingStart
            updatePaddingRelative(newStartPadding)
        }
        paddingRestored = true
    }

    private fun setScale(value: Float) {
        // doOnLayout puts the pivot at the bottom-right corner once the size is known, so a scale
        // above 1 grows the image toward the top and left.
        doOnLayout {
            pivotY = height.toFloat()
            pivotX = width.toFloat()
        }
        scaleY = value
        scaleX = value
    }

    /**
     * The default style is the configured anchor passed through vehicleImageStyleConstrainedSpace.
     * Pair equality compares both parts, so a change in either one reloads the image.
     */
    fun setImage(drawableResource: String?,
                 style: ImageStyle = DefaultConfig.instance.vehicleImageAnchor.vehicleImageStyleConstrainedSpace()) {
        val resourceAndStyle = drawableResource to style

        if (resourceAndStyle != this.resourceAndStyle) {
            this.resourceAndStyle = resourceAndStyle
            applyImage(drawableResource, style)
        }
    }

    enum class ImageStyle {
        FIT, ANCHORED_TRAILING, ANCHORED_TRAILING_BOTTOM;

        /**
         * Maps ANCHORED_TRAILING_BOTTOM to FIT and returns every other style unchanged.
         */
        fun vehicleImageStyleConstrainedSpace() =
            when (this) {
                ANCHORED_TRAILING_BOTTOM -> FIT
                else -> this
            }


    }
}
