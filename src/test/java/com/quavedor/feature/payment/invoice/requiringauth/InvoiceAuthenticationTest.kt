/*
 * Covers invoices that need card authentication on the payments screen. The first test opens a
 * failed invoice from the invoice list and taps authorize twice. While StandInBilling reports the
 * payment unpaid, the app posts to the backend's authentication endpoint, shows the error banner
 * and the invoice stays "failed". After markAllPaid, the success banner appears and the backend's
 * record turns "paid". The second test opens an invoice through PaymentNavigator.showInvoice from
 * a plain activity, recreates the screen and checks that one back press finishes it.
 * StandInBilling is reset after each test so a paid flag does not reach the next one.
 */
package com.quavedor.feature.payment.invoice.requiringauth

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.factory.loadProfile
import com.quavedor.application.StartedAppTest
import com.quavedor.common.model.Money
import com.quavedor.data.invoice.model.Invoice
import com.quavedor.feature.payment.PaymentActivity
import com.quavedor.feature.payment.PaymentNavigator
import com.stripe.android.StandInBilling
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZonedDateTime
import space.electra.R

/** From the app's invoice list to an invoice that needs card authentication: it is paid only once the card payment is authorised. */
@RunWith(RobolectricTestRunner::class)
class InvoiceAuthenticationTest : StartedAppTest() {
    @After
    fun resetBilling() = StandInBilling.reset()

    @Test
    fun theInvoiceIsPaidOnlyOnceTheCardPaymentIsAuthorised() {
        val account = backend.state.addAccount("rider@example.org", "secret123")
        // A failed invoice that requires authentication is the kind the detail screen offers to
        // authorize. The returned JsonObject is the backend's own record, so later reads see its
        // changes.
        val invoice = backend.state.addInvoice(account, state = "failed", authenticationRequired = true)
        signIn(account)
        loadProfile()
        val activity = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.invoicesText).performClick()
        // Waits until the list has bound its first row, then taps it to open that invoice.
        waitFor { activity.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val authorize = waitFor { activity.findViewById<View>(R.id.authorizeButton) }
        // The title starts with the invoice's number, which shows the opened screen belongs to the
        // invoice that was added.
        assertTrue(activity.supportActionBar!!.title.toString().startsWith("Invoice ${invoice["number"].asString}: "))

        // the card SDK stand-in reports unpaid unless told otherwise: the invoice stays open
        authorize.performClick()
        // Waits until a POST to an authentication path is recorded and the authorize button is
        // visible again, meaning the first attempt has finished.
        waitFor { backend.state.requests.lastOrNull { it.startsWith("POST") && it.endsWith("/authentication") }?.takeIf { authorize.isShown } }
        assertTrue(activity.findViewById<View>(R.id.authenticationErrorBanner).isShown)
        assertFalse(activity.findViewById<View>(R.id.authorizationSuccessTitle).isShown)
        // The backend's record is read directly, so this shows the unauthorised attempt did not
        // mark the invoice paid.
        assertEquals("failed", invoice["state"].asString)

        StandInBilling.markAllPaid()
        authorize.performClick()
        // The second tap needs no other change: only the billing result differs, and the success
        // banner follows it.
        waitFor { activity.findViewById<View>(R.id.authenticationSuccessBanner).takeIf { it.isShown } }
        assertEquals("paid", invoice["state"].asString)
    }

    @Test
    fun anInvoiceOpenedFromAWarningIsShownOnceAlsoAfterTheScreenIsRecreated() {
        signIn()
        loadProfile()
        val warningScreen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The Invoice is built directly instead of being fetched from the backend, as a warning
        // screen would hand it over.
        PaymentNavigator.showInvoice(warningScreen, Invoice("1", "F-1", Money(5, "EUR"), "", Invoice.InvoiceType.INVOICE,
            Invoice.InvoiceState.FAILED, ZonedDateTime.now(), true))
        // nextStartedActivity is the intent showInvoice started, so PaymentActivity is launched
        // exactly as the navigator asked.
        val screen = Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(warningScreen).nextStartedActivity).setup()
        waitFor { screen.get().findViewById<View>(R.id.authorizeButton) }

        // recreate tears the activity down and builds it again, as on a configuration change; the
        // authorize button must come back.
        screen.recreate()
        waitFor { screen.get().findViewById<View>(R.id.authorizeButton) }
        // After recreation a single back press must finish the activity rather than reveal a
        // second copy of the invoice screen.
        screen.get().onBackPressed()
        assertTrue(screen.get().isFinishing)
    }
}
