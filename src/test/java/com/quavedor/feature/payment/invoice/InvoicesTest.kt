/*
 * Signs in, adds 25 invoices on the backend, opens the payments screen and taps its invoices
 * entry. It then polls for up to 300 rounds. Each round runs the main looper and checks whether
 * the InvoiceAdapter holds all invoices in the expected order; if not, it scrolls to the last row
 * so the list asks for its next page. A full match ends the test, and if the rounds run out it
 * fails with the adapter's size and the requests the backend recorded.
 */
package com.quavedor.feature.payment.invoice

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.quavedor.application.StartedAppTest
import com.quavedor.feature.payment.PaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import space.electra.R

/** From the app's payments screen to the invoice list, which pages through the rider's invoices as the list scrolls. */
@RunWith(RobolectricTestRunner::class)
class InvoicesTest : StartedAppTest() {
    @Test
    fun theInvoiceListShowsEveryPageOfTheRidersInvoices() {
        val account = signIn()
        // The expected order is the reverse of creation, so the invoice added last must be the
        // first row.
        val numbers = (1..25).map { backend.state.addInvoice(account)["number"].asString }.reversed()

        val activity = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.invoicesText).performClick()
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = activity.findViewById<ViewGroup?>(R.id.recyclerView)
            val adapter = list?.let { (it as androidx.recyclerview.widget.RecyclerView).adapter as InvoiceAdapter }
            // The order is compared only once every page has arrived; a partial list just leads to
            // another scroll.
            if (adapter != null && adapter.items.size == numbers.size) {
                assertEquals(numbers, adapter.items.map { it.number })
                // The list shows several invoices at once.
                assertTrue(list!!.childCount > 1)
                return
            }
            // Scrolling to the last position is what asks for the next page. With no adapter,
            // itemCount falls back to 1, so the target is position 0.
            list?.let { it as androidx.recyclerview.widget.RecyclerView; it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
            Thread.sleep(20)
        }
        // The message lists the item count and the backend's requests, to show which page was
        // never requested or never arrived.
        error("the invoices did not all show: ${(activity.findViewById<ViewGroup?>(R.id.recyclerView) as androidx.recyclerview.widget.RecyclerView?)?.adapter?.let { (it as InvoiceAdapter).items.size }}; requests: ${backend.state.requests}")
    }
}
