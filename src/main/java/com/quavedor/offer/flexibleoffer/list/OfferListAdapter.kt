/*
 * Shows offers in a RecyclerView. Submitted lists are diffed by offer id and by equality, and
 * every holder forwards buy clicks to the given callback.
 */
package com.quavedor.offer.flexibleoffer.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quavedor.offer.v.OfferItemBinding
import com.quavedor.offer.flexibleoffer.Offer

internal class OfferListAdapter(
  private val offerClickListener: (Offer) -> Unit
) : ListAdapter<Offer, OfferViewHolder>(object : DiffUtil.ItemCallback<Offer>() {
  /**
   * The same id counts as the same row, so a changed offer is rebound in place rather than removed
   * and inserted.
   */
  override fun areItemsTheSame(oldItem: Offer, newItem: Offer) = oldItem.id == newItem.id
  override fun areContentsTheSame(oldItem: Offer, newItem: Offer) = oldItem == newItem
}) {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
    val binding = OfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return OfferViewHolder(binding, offerClickListener)
  }

  override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
    holder.bind(getItem(position))
  }
}
