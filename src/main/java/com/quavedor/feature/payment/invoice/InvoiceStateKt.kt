/*
 * Maps each invoice state to the resource ids a list row uses: a card background colour, a
 * matching text colour and a localized label.
 */
package com.quavedor.feature.payment.invoice

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.quavedor.data.invoice.model.Invoice
import space.electra.R

@ColorRes
fun Invoice.InvoiceState.backgroundColor(): Int = when(this) {
    Invoice.InvoiceState.PAID -> R.color.success_background
    Invoice.InvoiceState.FAILED -> R.color.error_background
    Invoice.InvoiceState.OPEN -> R.color.notice_background
}

@ColorRes
fun Invoice.InvoiceState.foregroundColor(): Int = when(this) {
    Invoice.InvoiceState.PAID -> R.color.success_foreground
    Invoice.InvoiceState.FAILED -> R.color.error_foreground
    Invoice.InvoiceState.OPEN -> R.color.notice_foreground
}

@StringRes
fun Invoice.InvoiceState.localizedDescription(): Int = when(this) {
    Invoice.InvoiceState.PAID -> R.string.invoice__state__paid
    Invoice.InvoiceState.FAILED -> R.string.invoice__state__failed
    Invoice.InvoiceState.OPEN -> R.string.invoice__state__open
}
