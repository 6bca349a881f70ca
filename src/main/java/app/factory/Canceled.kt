/*
 * Payment state for a canceled payment, carrying a payment id that may be null.
 */
package app.factory

data class Canceled(override val paymentId: Int?) : PaymentState()
