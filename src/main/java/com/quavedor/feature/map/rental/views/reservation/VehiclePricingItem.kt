/*
 * Row that shows one of three pricing forms for a vehicle. For a URL it adds a selectable
 * background, shows the icon and link button, and opens the link in custom tabs on tap. For a
 * per-minute price it removes the background, marks the root unclickable and shows formatted text.
 * When pricing is unavailable it hides all three children.
 */
package com.quavedor.feature.map.rental.views.reservation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.quavedor.common.ToolbarNavigationIcon
import com.quavedor.common.launchUrlInCustomTabs
import com.quavedor.common.resolveResourceId
import com.quavedor.common.viewBinding
import app.ui.binding.VehiclePricingBinding as ItemVehiclePricingBinding
import com.quavedor.feature.map.rental.view.Pricing as VehiclePricing
import space.electra.R

class VehiclePricingItem(
        context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {
    val binding: ItemVehiclePricingBinding by viewBinding(ItemVehiclePricingBinding::inflate)

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
    }

    fun setPricing(pricing: VehiclePricing) {
        if (pricing is VehiclePricing.Url) {
            // The background is set only when none exists, so an existing background is kept.
            if (background == null) {
                setBackgroundResource(resolveResourceId(context, R.attr.selectableItemBackground))
            }

            binding.root.setOnClickListener {
                // This layout stays unclickable until a callback posted 100 ms later re-enables
                // it.
                isClickable = false
                launchUrlInCustomTabs(context, pricing.url, ToolbarNavigationIcon.X)
                postDelayed({ isClickable = true }, 100)
            }

            binding.pricePerMinuteText.visibility = View.GONE
            binding.priceIcon.visibility = View.VISIBLE
            binding.pricingUrlButton.visibility = View.VISIBLE

        } else if (pricing is VehiclePricing.PricePerMinute) {
            if (background != null) {
                setBackground(null)
            }

            binding.root.isClickable = false
            binding.priceIcon.visibility = View.VISIBLE
            binding.pricePerMinuteText.visibility = View.VISIBLE
            binding.pricingUrlButton.visibility = View.GONE

            // Fills the price__per_minute format string with the price's description.
            binding.pricePerMinuteText.text = context.getString(
                R.string.price__per_minute, pricing.pricePerMinute.description
            )

        } else if (pricing == VehiclePricing.Unavailable) {
            // Unavailable is matched by equality and hides all three children, leaving the
            // background and click setup as they were.
            binding.priceIcon.visibility = View.GONE
            binding.pricePerMinuteText.visibility = View.GONE
            binding.pricingUrlButton.visibility = View.GONE
        }
    }
}
