package com.quavedor.feature.payment.invoice.requiringauth

import android.os.Looper
import app.factory.Finished
import app.factory.PaymentApiErrorMapper
import app.factory.PaymentState
import app.factory.PaymentsTestGraph
import app.invoices.api.InvoiceApi
import com.quavedor.data.invoice.model.Invoice
import com.stripe.android.StandInBilling
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Paying an invoice that needs card authentication, against the backend and billing stand-ins. */
@RunWith(RobolectricTestRunner::class)
class InvoiceAuthenticationTest {
    private val graph = PaymentsTestGraph()

    @After
    fun tearDown() = graph.stop()

    private class View : InvoiceRequiringAuthenticationView {
        val clicks = PublishSubject.create<Unit>()
        val results = PublishSubject.create<PaymentState>()
        val states = mutableListOf<AuthState>()
        override fun authorizeClicks() = clicks
        override fun render(state: AuthState) { states += state }
        override fun getResultSubject() = results
    }

    private fun View.awaitState(done: (AuthState) -> Boolean): AuthState {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            states.lastOrNull()?.takeIf(done)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no such state in $states")
    }

    @Test
    fun theInvoiceIsPaidOnlyOnceTheCardPaymentIsAuthorised() {
        graph.backend.state.addInvoice(graph.account, state = "failed", authenticationRequired = true)
        val invoice = graph.retrofit.create(InvoiceApi::class.java).getInvoices().blockingGet().single()
        val repository = InvoiceAuthenticateRepository(graph.retrofit.create(InvoiceAuthenticateApi::class.java), PaymentApiErrorMapper())
        val view = View()
        InvoiceAuthenticationPresenter(invoice, repository).attachView(view)

        view.clicks.onNext(Unit)
        val secret = (view.awaitState { it is AuthState.Pending.NeedsAuth } as AuthState.Pending.NeedsAuth)
            .singleEvent.getContentIfNotHandled()!!.clientSecret!!

        // the card SDK stand-in reports unpaid unless told otherwise: the invoice stays open
        view.results.onNext(Finished(null))
        val unpaid = view.awaitState { it is AuthState.InvoiceRefreshedAfterAuth } as AuthState.InvoiceRefreshedAfterAuth
        assertTrue(unpaid.invoice.authenticationRequired)

        StandInBilling.markPaid(secret)
        view.states.clear()
        view.results.onNext(Finished(null))
        val paid = (view.awaitState { it is AuthState.InvoiceRefreshedAfterAuth } as AuthState.InvoiceRefreshedAfterAuth).invoice
        assertEquals(Invoice.InvoiceState.PAID, paid.state)
        assertTrue(!paid.authenticationRequired)
    }
}
