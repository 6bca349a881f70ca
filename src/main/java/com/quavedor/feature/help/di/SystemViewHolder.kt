/*
 * Binds one rental system into a list row: its name in the current language, a phone panel shown
 * only when a number exists, and a static map centered on the system.
 */
package com.quavedor.feature.help.di

import androidx.core.view.isVisible
import app.ui.binding.SystemItemBinding as ItemSystemBinding
import com.quavedor.common.StaticMapUrlBuilder
import com.quavedor.common.getCurrentLanguage
import com.quavedor.common.view.ItemViewHolder

class SystemViewHolder(
    private val binding: ItemSystemBinding,
    private val staticMapUrlProvider: StaticMapUrlBuilder
) : ItemViewHolder<SystemModel>(binding.root) {

    override fun bind(item: SystemModel) {
        binding.systemName.text = item.localizedName(itemView.context.getCurrentLanguage())
        if (item.formattedPhoneNumber == null) {
            binding.phoneNumberPanel.isVisible = false
            // Clearing the listener matters because rows are recycled; without it a reused row
            // could keep dialing the previous system's number.
            binding.callCustomerServiceButton.setOnClickListener(null)
        } else {
            binding.phoneNumberPanel.isVisible = true
            binding.customerServicePhoneNumberText.text = item.formattedPhoneNumber
            binding.callCustomerServiceButton.setOnClickListener(CallButtonListener(item))
        }
        binding.remoteMapImage.loadUrl(
            staticMapUrlProvider.buildCenteredMapUrl(
                itemView.context,
                item.centerPoint
            )
        )
    }
}
