/*
 * Contract for showing an invoice and later dismissing it, each with a Context.
 */
package com.quavedor.application

import android.content.Context
import com.quavedor.data.invoice.model.Invoice

interface InvoiceHandler {
    fun showInvoice(context: Context, invoice: Invoice)
    fun dismissInvoice(context: Context)
}
