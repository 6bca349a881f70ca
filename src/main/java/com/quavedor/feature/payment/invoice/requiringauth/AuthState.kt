/*
 * Models the states the invoice authentication screen renders. Idle carries an optional error.
 * Pending covers authenticating, or a payment-intent secret waiting to be handed to the auth flow.
 * The last state holds the invoice reloaded after authentication.
 */
package com.quavedor.feature.payment.invoice.requiringauth

import app.factory.PaymentMethodIntentSecret
import com.quavedor.common.SingleEvent
import com.quavedor.data.invoice.model.Invoice

sealed class AuthState {
    data class Idle(val singleEvent: SingleEvent<Throwable>? = null) : AuthState() {
        // Ctor overload which doesn't expect singleEvent param
        constructor(throwable: Throwable) : this(SingleEvent(throwable))
    }

    sealed class Pending : AuthState() {
        object Authenticating : Pending()
        data class NeedsAuth(val singleEvent: SingleEvent<PaymentMethodIntentSecret>) : Pending() {
            // Ctor overload which doesn't expect singleEvent param
            constructor(paymentMethodIntent: PaymentMethodIntentSecret) : this(
                SingleEvent(paymentMethodIntent)
            )
        }
    }

    data class InvoiceRefreshedAfterAuth(val invoice: Invoice) : AuthState()
}
