/*
 * Supplies RecyclerView rows for a list of ServicePhoneNumber. Every holder gets the same
 * listener, so a tap on any row reaches one callback.
 */
package com.quavedor.feature.customerservice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CallCustomerServiceItemBinding as ItemCallCustomerServiceBinding

class ServicePhoneNumberAdapter(private val listener: ServicePhoneNumberListener) :
    RecyclerView.Adapter<ServicePhoneNumberViewHolder>() {

    var phoneNumbers = listOf<ServicePhoneNumber>()
        set(value) {
            field = value
            // Every assignment redraws the whole list, since no per-item changes are computed.
            notifyDataSetChanged()
        }

    override fun getItemCount() = phoneNumbers.size

    override fun onBindViewHolder(holder: ServicePhoneNumberViewHolder, position: Int) {
        // Positions come from getItemCount, so they index within phoneNumbers.
        holder.bind(phoneNumbers[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServicePhoneNumberViewHolder {
        val binding =
            ItemCallCustomerServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServicePhoneNumberViewHolder(
            binding,
            listener
        )
    }
}
