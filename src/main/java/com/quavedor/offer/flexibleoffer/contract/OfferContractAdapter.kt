/*
 * Lists offer contract rows. DiffUtil treats rows with equal ids as the same item and rebinds them
 * only when the contracts differ by equals. Every view holder this adapter creates shares one
 * duration formatter.
 */
package com.quavedor.offer.flexibleoffer.contract

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quavedor.common.duration.UnitDurationFormatter
import com.quavedor.offer.OfferContract
import com.quavedor.offer.v.ContractItemBinding
import java.util.concurrent.TimeUnit

internal class OfferContractAdapter : ListAdapter<OfferContract, OfferContractViewHolder>(object : DiffUtil.ItemCallback<OfferContract>() {
    override fun areItemsTheSame(oldItem: OfferContract, newItem: OfferContract): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: OfferContract, newItem: OfferContract): Boolean = oldItem == newItem
}) {
    // Formats countdowns in days, hours and minutes, and is created once per adapter rather than
    // once per row.
    private val durationFormatter = UnitDurationFormatter(TimeUnit.DAYS, TimeUnit.HOURS, TimeUnit.MINUTES)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferContractViewHolder =
        OfferContractViewHolder(
            ContractItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            durationFormatter
        )

    override fun onBindViewHolder(holder: OfferContractViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
