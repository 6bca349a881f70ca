/*
 * Payment state for a finished payment, carrying a payment id that may be null.
 */
package app.factory

data class Finished(override val paymentId: Int?) : PaymentState()
