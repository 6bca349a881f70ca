/*
 * Shows one service name and its number in a row, and reports taps with the item bound last.
 */
package com.quavedor.feature.customerservice

import androidx.core.view.isVisible
import com.quavedor.common.view.ItemViewHolder
import app.ui.binding.CallCustomerServiceItemBinding as ItemCallCustomerServiceBinding

class ServicePhoneNumberViewHolder(
    private val binding: ItemCallCustomerServiceBinding,
    private val listener: ServicePhoneNumberListener
) : ItemViewHolder<ServicePhoneNumber>(binding.root) {

    private lateinit var currentItem: ServicePhoneNumber

    init {
        // Set once per holder and reads currentItem at click time, so a recycled holder reports
        // its newest item. A click before bind would throw on the lateinit.
        itemView.setOnClickListener { listener.onPhoneNumberSelected(currentItem) }
    }

    override fun bind(item: ServicePhoneNumber) {
        currentItem = item
        with(binding) {
            callCustomerServiceText.text = item.serviceName
            customerServiceNumberText.isVisible = true
            customerServiceNumberText.text = item.formattedPhoneNumber
        }
    }
}
