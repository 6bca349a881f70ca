package com.quavedor.offer.flexibleoffer.contract

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.quavedor.common.DensityUtils
import com.quavedor.common.duration.DurationFormatter
import com.quavedor.common.setTextAppearanceCompat
import com.quavedor.common.view.ItemViewHolder
import com.quavedor.offer.OfferContract
import com.quavedor.offer.OfferResources
import space.electra.R.style as OfferStyles
import com.quavedor.offer.v.ContractItemBinding
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

/**
 * Binds one contract row. Views are recycled, so every bind resets visibility, styling and timer
 * state for all cases.
 */
internal class OfferContractViewHolder(
    private val binding: ContractItemBinding,
    private val durationFormatter: DurationFormatter
) : ItemViewHolder<OfferContract>(binding.root) {

    override fun bind(item: OfferContract) {
        val status = item.status
        applyStatusStyle(status)

        binding.title.apply {
            // Both branches set visibility, because a recycled row may have hidden this view for
            // an earlier item.
            if (item.offer.title == null) {
                isGone = true
            } else {
                isVisible = true
                text = item.offer.title
            }
        }

        binding.description.apply {
            if (item.offer.description == null) {
                isGone = true
            } else {
                isVisible = true
                text = item.offer.description
            }
        }

        bindTimer(status)
    }

    /**
     * Each branch sets the stroke and all three text appearances, so a row reused from another
     * status keeps no old styling. Only active contracts get a 1dp card outline.
     */
    private fun applyStatusStyle(status: OfferContract.Status2) {
        when (status) {
            is OfferContract.Status2.Upcoming -> {
                binding.offerCard.strokeWidth = DensityUtils.dpToPx(0)
                binding.title.setTextAppearanceCompat(OfferStyles.TextAppearance_OfferContract_Title)
                binding.description.setTextAppearanceCompat(OfferStyles.TextAppearance_OfferContract_Body_Secondary)
                binding.expires.setTextAppearanceCompat(OfferStyles.TextAppearance_OfferContract_Expire_Secondary)
            }
            is OfferContract.Status2.Active -> {
                binding.offerCard.strokeWidth = DensityUtils.dpToPx(1)
                binding.title.setTextAppearanceCompat(OfferStyles.TextAppearance_OfferContract_Title)
                binding.description.setTextAppearanceCompat(OfferStyles.TextAppearance_OfferContract_Body)
                binding.expires.setTextAppearanceCompat(OfferStyles.TextAppearance_OfferContract_Expire)
            }
            is OfferContract.Status2.Ended -> {
                binding.offerCard.strokeWidth = DensityUtils.dpToPx(0)
                binding.title.setTextAppearanceCompat(OfferStyles.TextAppearance_OfferContract_Title_Secondary)
                binding.description.setTextAppearanceCompat(OfferStyles.TextAppearance_OfferContract_Body_Secondary)
                binding.expires.setTextAppearanceCompat(OfferStyles.TextAppearance_OfferContract_Expire_Secondary)
            }
        }
    }

    /**
     * Every status sets the visibility of the expires view, since it is hidden only for active
     * contracts without an end.
     */
    private fun bindTimer(status: OfferContract.Status2) {
        with(binding.expires) {
            when (status) {
                is OfferContract.Status2.Upcoming -> {
                    isVisible = true

                    Duration.between(status.from, ZonedDateTime.now()).let { untilStart ->
                        startCountdown(
                            untilStart,
                            durationFormatter,
                            System.currentTimeMillis(),
                            offerTimeResId = OfferResources.account_balance_view__offer_contract__validity__not_started
                        )
                    }
                }
                is OfferContract.Status2.Active -> {
                    val until = status.until
                    // An active contract with no end has nothing to count down to, so the timer is
                    // cancelled and the line hidden.
                    if (until == null) {
                        cancelTimer()
                        isGone = true
                    } else {
                        isVisible = true

                        // Counts down from now to the end. For example, an end of 18:30 seen at
                        // 18:00 gives 30 minutes.
                        Duration.between(ZonedDateTime.now(), until).let { remaining ->
                            startCountdown(
                                remaining,
                                durationFormatter,
                                System.currentTimeMillis(),
                                offerTimeResId = OfferResources.account_balance_view__offer_contract__validity__active
                            )
                        }
                    }
                }
                is OfferContract.Status2.Ended -> {
                    isVisible = true
                    // Cancelled before the text is set, so a countdown kept from an earlier bind
                    // of this view cannot replace the expired label.
                    cancelTimer()

                    val expired = context.getString(OfferResources.account_balance_view__offer_contract__validity__expired)
                    text = expired
                }
            }
        }
    }
}
