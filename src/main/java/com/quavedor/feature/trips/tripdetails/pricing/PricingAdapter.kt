/*
 * A RecyclerView adapter that shows a list of NameValueItem rows, one PricingViewHolder per row,
 * each inflated from the pricing item layout. Callers replace the whole list through items.
 */
package com.quavedor.feature.trips.tripdetails.pricing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PricingItemBinding as ItemTripDetailPricingItemBinding
import kotlin.properties.Delegates

internal class PricingAdapter : RecyclerView.Adapter<PricingViewHolder>() {

    /**
     * Assigning a new list redraws every row. Changing the current list in place does not notify
     * the adapter, so updates must assign a list.
     */
    var items: List<NameValueItem> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }

    override fun onBindViewHolder(holder: PricingViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PricingViewHolder {
        val binding = ItemTripDetailPricingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PricingViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size
}
