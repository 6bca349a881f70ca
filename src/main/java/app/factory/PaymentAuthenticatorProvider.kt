/*
 * Single-method supplier of an authentication headless fragment, so a lambda can implement it.
 */
package app.factory

fun interface PaymentAuthenticatorProvider {

  fun getAuthFragment(): PaymentAuthenticatorHeadlessFragment

}
