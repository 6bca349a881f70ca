/*
 * Shows a message in a card whose background, icon and text color are chosen from a two-value
 * Style. Each show call overwrites all of these, so one card can switch between Info and Notice.
 */
package com.quavedor.common.view

import android.content.Context
import android.util.AttributeSet
import space.electra.R.color as ColorResources
import com.quavedor.common.DrawableResources
import com.quavedor.common.binding.ItemInfoWindowBinding
import com.quavedor.common.getColorCompat
import com.quavedor.common.viewBinding
import com.google.android.material.card.MaterialCardView

/**
 * Card showing a message with an icon, colored according to a [Style].
 */
class MapInfoWindow(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    private val binding: ItemInfoWindowBinding by viewBinding(ItemInfoWindowBinding::inflate)

    /**
     * Info uses the success colors. Each mapping is an exhaustive when over Style, so adding a
     * Style value forces all three mappings to be updated before the code compiles.
     */
    private fun backgroundColor(style: Style) = when (style) {
        Style.Info -> context.getColorCompat(ColorResources.success_background)
        Style.Notice -> context.getColorCompat(ColorResources.notice_background)
    }

    private fun foregroundColor(style: Style) = when (style) {
        Style.Info -> context.getColorCompat(ColorResources.success_foreground)
        Style.Notice -> context.getColorCompat(ColorResources.notice_foreground)
    }

    private fun iconResource(style: Style) = when (style) {
        Style.Info -> DrawableResources.ic_check
        Style.Notice -> DrawableResources.ic_info
    }

    /**
     * Takes the text and the Style, then sets the card background, icon, icon tint and text color
     * in a single pass.
     */
    fun show(text: String, setup: Style) {
        setCardBackgroundColor(backgroundColor(setup))
        binding.icon.setColorFilter(foregroundColor(setup))
        binding.textView.setTextColor(foregroundColor(setup))
        binding.textView.text = text
        binding.icon.setImageResource(iconResource(setup))
        binding.icon.setColorFilter(foregroundColor(setup))
    }

    /**
     * Colors and icon for correct Info Window
     */
    enum class Style {
        Info,
        Notice,
    }
}
