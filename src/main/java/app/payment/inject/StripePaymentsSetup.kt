/*
 * Stripe settings: whether card entry collects the ZIP code, and the publishable key.
 */
package app.payment.inject

data class StripePaymentsSetup(
  val collectCreditCardZip: Boolean,
  val stripeKey: String
)
