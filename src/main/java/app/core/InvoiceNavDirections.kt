/*
 * Builds the navigation request that opens the unauthenticated invoice screen for one invoice.
 * Callers get it from the companion factory as a plain NavDirections. The private action class
 * supplies the action id and packs the invoice into the arguments bundle under the "invoice" key,
 * choosing Parcelable or Serializable storage at run time.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quavedor.data.invoice.model.Invoice
import java.io.Serializable
import space.electra.R

class InvoiceNavDirections {
    companion object {
        fun toUnauthenticatedInvoice(invoice: Invoice) : NavDirections {
            return ActionToUnauthenticatedInvoice(invoice)
        }
    }

    private class ActionToUnauthenticatedInvoice(private val invoice: Invoice) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check is on the Invoice class, not the instance, so every call takes the same
            // branch. If Invoice is neither Parcelable nor Serializable, getArguments throws
            // rather than return a bundle without the invoice.
            if (Parcelable::class.java.isAssignableFrom(Invoice::class.java)) {
                result.putParcelable("invoice", this.invoice as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Invoice::class.java)) {
                    throw UnsupportedOperationException(Invoice::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable("invoice", this.invoice as Serializable)
            }
            return result
        }

        override fun getActionId(): Int {
            return R.id.action_invoicesFragment_to_unauthenticatedInvoiceFragment
        }

        /**
         * Two actions are equal exactly when their invoices are equal, which keeps this consistent
         * with hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToUnauthenticatedInvoice) return false

            if (invoice != other.invoice) return false

            return true
        }

        override fun hashCode(): Int {
            return invoice.hashCode()
        }

        override fun toString(): String {
            return "ActionInvoicesFragmentToUnauthenticatedInvoiceFragment(invoice=$invoice)"
        }
    }
}
