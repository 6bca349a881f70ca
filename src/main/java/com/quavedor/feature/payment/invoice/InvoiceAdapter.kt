/*
 * Supplies the paging list with invoice rows: each new view holder gets a freshly inflated item
 * binding and the single click callback given to the adapter.
 */
package com.quavedor.feature.payment.invoice

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.InvoiceItemBinding
import app.ui.list.adapter.PagingAdapter
import com.quavedor.data.invoice.model.Invoice

class InvoiceAdapter(private val invoiceClickListener: (Invoice) -> Unit) : PagingAdapter<Invoice, InvoiceViewHolder>() {
    override fun createItemViewHolder(parent: ViewGroup): InvoiceViewHolder {
        // The false argument leaves attaching the row to the RecyclerView, which adds it itself.
        return InvoiceViewHolder(InvoiceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        ), invoiceClickListener)
    }
}
