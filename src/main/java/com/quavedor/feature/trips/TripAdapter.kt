/*
 * Adapts paged Trip items into list rows; the adapter holds one map URL builder and one click
 * listener and passes both to every row holder it creates.
 */
package com.quavedor.feature.trips

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TripItemBinding as ItemTripBinding
import app.ui.list.adapter.PagingAdapter
import com.quavedor.common.StaticMapUrlBuilder

class TripAdapter(
    private val staticMapUrlProvider: StaticMapUrlBuilder,
    private val tripClickListener: OnTripClickListener,
) : PagingAdapter<Trip, TripViewHolder>() {

    interface OnTripClickListener {
        fun onTripClick(trip: Trip)
    }

    /**
     * Passes false for attachToRoot, so parent only supplies layout params and the list itself
     * adds the row view.
     */
    override fun createItemViewHolder(parent: ViewGroup) = ItemTripBinding
        .inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
            TripViewHolder(
                binding = binding,
                staticMapUrlProvider = staticMapUrlProvider,
                tripClickListener = tripClickListener,
            )
        }
}
