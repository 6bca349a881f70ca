package com.quavedor.feature.payment.invoice.requiringauth

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.factory.awaitOnMain
import app.factory.signIntoApp
import com.quavedor.feature.payment.PaymentActivity
import com.stripe.android.StandInBilling
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import space.electra.R
import standin.backend.Backend

/** From the app's invoice list to an invoice that needs card authentication: it is paid only once the card payment is authorised. */
@RunWith(RobolectricTestRunner::class)
class InvoiceAuthenticationTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            System.setProperty("app.baseUrl", backend.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty("app.baseUrl")
            backend.stop()
            StandInBilling.reset()
        }
    }

    @Test
    fun theInvoiceIsPaidOnlyOnceTheCardPaymentIsAuthorised() {
        val account = backend.state.addAccount("rider@example.org", "secret123")
        val invoice = backend.state.addInvoice(account, state = "failed", authenticationRequired = true)
        signIntoApp(backend, account)
        val activity = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.invoicesText).performClick()
        awaitOnMain { activity.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val authorize = awaitOnMain { activity.findViewById<View>(R.id.authorizeButton) }

        // the card SDK stand-in reports unpaid unless told otherwise: the invoice stays open
        authorize.performClick()
        awaitOnMain { backend.state.requests.lastOrNull { it.startsWith("POST") && it.endsWith("/authentication") }?.takeIf { authorize.isShown } }
        assertTrue(activity.findViewById<View>(R.id.authenticationErrorBanner).isShown)
        assertEquals("failed", invoice["state"].asString)

        StandInBilling.markAllPaid()
        authorize.performClick()
        awaitOnMain { activity.findViewById<View>(R.id.authenticationSuccessBanner).takeIf { it.isShown } }
        assertEquals("paid", invoice["state"].asString)
    }
}
