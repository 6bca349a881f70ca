/*
 * The application implements this so that any Context can reach the payment provider spec.
 */
package app.factory

interface PaymentsProviderBaseComponentProvider {
  val paymentsProvider: PaymentsProviderSpec
}
