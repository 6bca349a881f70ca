/*
 * Wraps the one Invoice that the authentication fragment is opened for, as the navigation argument
 * rebuilt from the fragment's bundle.
 */
package com.quavedor.feature.payment.invoice.requiringauth

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quavedor.data.invoice.model.Invoice

data class InvoiceRequiringAuthenticationFragmentArgs(val invoice: Invoice) : NavArgs {
    companion object {
        /**
         * Reads the "invoice" argument the directions put into the bundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): InvoiceRequiringAuthenticationFragmentArgs {
            // The bundle needs the app's class loader to rebuild the parcelled Invoice, because
            // the default loader may not find app classes while unparcelling.
            bundle.classLoader = InvoiceRequiringAuthenticationFragmentArgs::class.java.classLoader
            // A missing or null invoice ends here with IllegalArgumentException, so the args never
            // hold a null invoice.
            val invoice = bundle.getParcelable<Invoice>("invoice")
                ?: throw IllegalArgumentException("Required argument \"invoice\" is missing or null.")
            return InvoiceRequiringAuthenticationFragmentArgs(invoice)
        }
    }
}
