/*
 * Renders one trip row: bind fills the date, the duration with distance, an optional price and an
 * optional route map, and stores the trip so the tap handler, set up once in init, reports
 * whichever trip was bound last.
 */
package com.quavedor.feature.trips

import android.view.View
import app.ui.binding.TripItemBinding as ItemTripBinding
import com.quavedor.common.StaticMapUrlBuilder
import com.quavedor.common.areNotNullsThen
import com.quavedor.common.duration.DateTimeFormats
import com.quavedor.common.formatDurationWithDistance
import com.quavedor.common.view.ItemViewHolder

/**
 * Widget for displaying a single [Trip].
 */
class TripViewHolder(
    private val binding: ItemTripBinding,
    private val staticMapUrlProvider: StaticMapUrlBuilder,
    private val tripClickListener: TripAdapter.OnTripClickListener,
) : ItemViewHolder<Trip>(
    binding.root,
) {

    /**
     * Assigned in bind; a tap before the first bind would throw because this lateinit is still
     * unset.
     */
    private lateinit var currentItem: Trip
    private val dateFormatter = DateTimeFormats.dateTimeFormatter

    init {
        itemView.setOnClickListener {
            tripClickListener.onTripClick(currentItem)
        }
    }

    override fun bind(item: Trip) = binding.tripSimpleLayout.run {
        currentItem = item
        tripDateText.text = item.startedAt.format(dateFormatter)
        minutesAndDistanceText.text = item.formatDurationWithDistance(itemView.context)

        // Both branches set visibility because bind can run again on the same holder with a
        // different trip.
        item.price?.let {
            priceText.visibility = View.VISIBLE
            priceText.text = it.description
        } ?: run {
            priceText.visibility = View.GONE
        }

        // When this block yields a null URL, loadMapImage hides the map view instead of loading an
        // image.
        loadMapImage(
            (item.firstPoint to item.lastPoint).areNotNullsThen { first, last ->
                staticMapUrlProvider.buildStaticMapUrl(
                    itemView.context,
                    first,
                    last,
                )
            },
        )
    }

    private fun loadMapImage(url: String?) {
        binding.remoteMapImage.run {
            if (url == null) {
                visibility = View.GONE
                reset()
            } else {
                visibility = View.VISIBLE
                loadUrl(url)
            }
        }
    }
}
