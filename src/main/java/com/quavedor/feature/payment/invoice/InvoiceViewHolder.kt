/*
 * Renders one invoice row and reports taps on it. bind stores the item, then fills in the date,
 * title, status card and price. The click listener is set once in init and reads the stored
 * invoice, so a recycled holder reports whichever invoice it was last bound to.
 */
package com.quavedor.feature.payment.invoice

import android.widget.TextView
import app.ui.binding.InvoiceItemBinding
import com.quavedor.common.duration.DateTimeFormats
import com.quavedor.common.getColorCompat
import com.quavedor.common.view.ItemViewHolder
import com.quavedor.data.invoice.model.Invoice
import org.threeten.bp.format.DateTimeFormatter
import space.electra.R

class InvoiceViewHolder(private val binding: InvoiceItemBinding, clickListener: (Invoice) -> Unit) : ItemViewHolder<Invoice>(binding.root) {
    private val dateFormatter: DateTimeFormatter = DateTimeFormats.dateFormatter
    /**
     * Set by bind; a tap before the first bind would throw UninitializedPropertyAccessException.
     */
    private lateinit var currentInvoice: Invoice

    init {
        itemView.setOnClickListener { clickListener(currentInvoice) }
    }

    private fun bindTitle(invoice: Invoice) {
        // The title's string resource depends on the invoice type, and the invoice number is
        // passed to it as a format argument.
        binding.invoiceNumberText.text = when (invoice.type) {
            Invoice.InvoiceType.INVOICE -> itemView.context.getString(R.string.invoice__title__invoice, invoice.number)
            Invoice.InvoiceType.CREDIT_NOTE -> itemView.context.getString(R.string.invoice__title__credit_note, invoice.number)
        }
    }

    private fun bindPrice(invoice: Invoice) {
        binding.priceText.text = invoice.price.description
    }

    private fun bindStatus(invoice: Invoice): TextView {
        // The state extensions return colour resource ids, which are resolved to colour ints here.
        binding.invoiceStateCard.setCardBackgroundColor(itemView.context.getColorCompat(invoice.state.backgroundColor()))

        return binding.stateText.apply {
            setText(invoice.state.localizedDescription())
            setTextColor(context.getColorCompat(invoice.state.foregroundColor()))
        }
    }

    override fun bind(item: Invoice) {
        currentInvoice = item
        binding.invoiceDateText.text = item.createdAt.format(dateFormatter)

        bindTitle(item)
        bindStatus(item)
        bindPrice(item)
    }
}
