/*
 * Builds the navigation action that carries a tapped invoice to the unauthenticated-invoice
 * screen. toUnauthenticatedInvoice wraps the invoice. When navigation reads the arguments, the
 * invoice is stored under the key "invoice" as Parcelable or Serializable, whichever Invoice
 * implements.
 */
package com.quavedor.feature.payment.invoice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quavedor.data.invoice.model.Invoice
import java.io.Serializable
import space.electra.R

class InvoicesFragmentDirections {
    private data class ActionInvoicesFragmentToUnauthenticatedInvoiceFragment(
        val invoice: Invoice
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_invoicesFragment_to_unauthenticatedInvoiceFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked first, so an Invoice implementing both is stored as
            // Parcelable; one implementing neither throws UnsupportedOperationException when the
            // arguments are read.
            if (Parcelable::class.java.isAssignableFrom(Invoice::class.java)) {
                result.putParcelable("invoice", this.invoice as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Invoice::class.java)) {
                result.putSerializable("invoice", this.invoice as Serializable)
            } else {
                throw UnsupportedOperationException(Invoice::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun toUnauthenticatedInvoice(invoice: Invoice): NavDirections = ActionInvoicesFragmentToUnauthenticatedInvoiceFragment(invoice)
    }
}
