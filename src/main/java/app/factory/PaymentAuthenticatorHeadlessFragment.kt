/*
 * Base for UI-less fragments that run payment authentication and report the resulting PaymentState
 * to their parent fragment.
 */
package app.factory

import androidx.fragment.app.Fragment

abstract class PaymentAuthenticatorHeadlessFragment : Fragment() {

  abstract fun onAuthenticationRequired(paymentId: Int, clientSecret: String?)

  abstract fun onAuthenticationFailed(message: String?)

  /**
   * Casts parentFragment, so a null parent or one without ResultListener throws.
   */
  protected fun getResultListener(): ResultListener = parentFragment as ResultListener

  interface ResultListener {
    fun onResult(paymentState: PaymentState)
  }

}
