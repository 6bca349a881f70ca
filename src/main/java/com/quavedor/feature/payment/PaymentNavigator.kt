/*
 * Implements InvoiceHandler by opening PaymentActivity: showInvoice opens it at the invoice
 * screen, and dismissInvoice opens it at the default menu.
 */
package com.quavedor.feature.payment

import android.content.Context
import com.quavedor.application.InvoiceHandler
import com.quavedor.data.invoice.model.Invoice

object PaymentNavigator : InvoiceHandler {

    override fun showInvoice(context: Context, invoice: Invoice) {
        PaymentActivity.start(context, LaunchableScreens.InvoiceRequiringAuth(invoice))
    }

    override fun dismissInvoice(context: Context) {
        PaymentActivity.start(context)
    }
}
