/*
 * Binds one offer to an item row: the title, a price line and a description whose styling depends
 * on the offer category. The click listener is set once in init and reads the offer stored by the
 * latest bind, so a click only resolves after bind has run. Credit packs get the plain amount
 * scaled by 1.625 and bolded in the price. When their net credit is positive, a bonus text
 * replaces the plain description.
 */
package com.quavedor.offer.flexibleoffer.list

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import com.quavedor.common.model.Money
import com.quavedor.common.model.formatWithoutCurrency
import com.quavedor.common.text.applySpanTo
import com.quavedor.common.text.relativeScale
import com.quavedor.common.view.ItemViewHolder
import com.quavedor.offer.R
import com.quavedor.offer.v.OfferItemBinding
import com.quavedor.offer.flexibleoffer.Offer
import java.math.BigDecimal

internal class OfferViewHolder(
  private val binding: OfferItemBinding,
  offerClickListener: (Offer) -> Unit
) : ItemViewHolder<Offer>(binding.root) {

  /**
   * Reassigned on every bind so a recycled holder reports the offer it currently shows.
   */
  private lateinit var currentOffer: Offer

  init {
    binding.buyNowButton.setOnClickListener {
      offerClickListener(currentOffer)
    }
  }

  override fun bind(item: Offer) {
    currentOffer = item
    showTitle(item.title)
    binding.priceText.text = when (currentOffer.category) {
      Offer.OfferCategory.CREDIT_PACK -> item.price?.formatDescription()
      else -> item.price?.description
    }

    when (currentOffer.category) {
      Offer.OfferCategory.CREDIT_PACK -> {
        bindDescription(currentOffer.netCredit, currentOffer.description)
      }
      else -> showDescription(currentOffer.description)
    }

  }

  /**
   * Passes the amount without currency, a 1.625 scale and a bold typeface to relativeScale on the
   * money's description text.
   */
  private fun Money.formatDescription(): SpannableStringBuilder = description.relativeScale(
    formatWithoutCurrency(),
    1.625f,
    Typeface.DEFAULT_BOLD
  )

  private fun bindDescription(chargeableCredit: Money?, description: String?) {
    // A missing, zero or negative net credit falls back to the plain description; for example, an
    // amount of 0 shows the description dimmed.
    if (chargeableCredit != null && chargeableCredit.amount > BigDecimal.ZERO) {
      showBonusDescription(chargeableCredit)
    } else {
      showDescription(description)
    }
  }

  private fun showBonusDescription(netCredit: Money) {
    with(binding.descriptionText) {
      alpha = 1f
      text = itemView.context.getString(
        R.string.credit_top_up__cell__bonus,
        netCredit.description
      ).applySpanTo(
        netCredit.formatWithoutCurrency(),
        RelativeSizeSpan(1.625f),
        StyleSpan(Typeface.BOLD)
      )
      visibility = View.VISIBLE
    }
  }

  private fun showDescription(description: String?) = with(binding.descriptionText) {
    description?.let {
      // Plain descriptions are dimmed to 0.7, and the bonus path resets alpha to 1, because
      // holders are reused across categories.
      alpha = 0.7f
      visibility = View.VISIBLE
      text = it
    } ?: run {
      visibility = View.GONE
    }
  }

  private fun showTitle(title: String?) {
    with(binding.titleText) {
      if (title == null) {
        visibility = View.GONE
      } else {
        text = title
        visibility = View.VISIBLE
      }
    }
  }
}
