/*
 * Binds one NameValueItem into a reused pricing row. It resolves the name and description against
 * the view's context, and sets every field on each bind so no values are left over from a recycled
 * row.
 */
package com.quavedor.feature.trips.tripdetails.pricing

import android.view.View
import androidx.annotation.StringRes
import com.quavedor.common.view.ItemViewHolder
import app.ui.binding.PricingItemBinding as ItemTripDetailPricingItemBinding
import space.electra.R

internal class PricingViewHolder(
    private val binding: ItemTripDetailPricingItemBinding,
    @StringRes private val defaultEmptyItemName: Int = R.string.trip_details__cell_title__other_discounts
) : ItemViewHolder<NameValueItem>(binding.root) {

    override fun bind(item: NameValueItem) {
        with(itemView) {
            // If the name resolves to an empty string, it is turned into null so the default name,
            // other discounts unless overridden, is shown instead.
            binding.discountNameText.text =
                item.name.resolve(context).ifEmpty { null } ?: context.getString(defaultEmptyItemName)

            // A recycled row may have shown a description before, so the view is hidden explicitly
            // when none is given.
            item.description?.let {
                binding.discountDescription.text = it.resolve(context)
                binding.discountDescription.visibility = View.VISIBLE
            } ?: run {
                binding.discountDescription.visibility = View.GONE
            }

            binding.discountNameText.setTypeface(item.typeface)

            binding.discountText.text = item.value
        }
    }
}
