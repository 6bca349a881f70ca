/*
 * Runs Stripe payment authentication inside a headless fragment and reports the outcome to the
 * result listener. A request stores its request code and asks Stripe to confirm the payment intent
 * by client secret. Stripe's activity result comes back through onActivityResult, which passes it
 * to onPaymentResult. The callbacks then map the intent outcome or exception to Finished, Canceled
 * or Failed, tagged with the stored request code, which is cleared before the listener is called.
 * Dependencies are injected in onAttach, so stripe can be used only after the fragment is
 * attached.
 */
package com.quavedor.stripe

import android.content.Context
import android.content.Intent
import com.quavedor.common.error.UiConvertibleThrowable
import com.quavedor.common.error.UiError
import app.payment.inject.paymentsProviderComponent
import app.modules.logging.RemoteLogger
import app.factory.PaymentAuthenticatorHeadlessFragment
import app.factory.Canceled
import app.factory.Finished
import app.factory.PaymentState.Failed
import com.quavedor.payments.stripe.R
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.StripeIntentResult
import com.stripe.android.model.ConfirmPaymentIntentParams
import javax.inject.Inject

class StripeAuthFragment : PaymentAuthenticatorHeadlessFragment() {

  @Inject
  lateinit var uiStripeInstanceProvider: StripeInstanceProvider

  lateinit var stripe: Stripe
  @Inject
  internal lateinit var stripeExceptionHandler: StripeErrorMapper

  /**
   * Code of the request in flight; it is null when none is pending and is reported as it stands in
   * the result state.
   */
  private var requestCode: Int? = null

  companion object Factory {
    fun newInstance() = StripeAuthFragment()
  }

  /**
   * Maps the exception through StripeErrorMapper into Failed; the code is copied to a local before
   * the field is cleared, so the result still carries it.
   */
  private fun handleAuthError(e: Exception) {
    val requestCode = requestCode
    this.requestCode = null
    getResultListener().onResult(
      Failed(
        requestCode,
        stripeExceptionHandler.toUiError(e)
      )
    )
  }

  private fun handleAuthResult(result: PaymentIntentResult) {

    RemoteLogger.debug("Stripe payment auth intent outcome: ${result.outcome}")
    RemoteLogger.debug("Stripe payment auth intent status: ${result.intent.status}")
    // Built but not sent to the remote log.
    @Suppress("UNUSED_VARIABLE")
    val intentDescription = "Stripe payment auth intent: ${result.intent}"

    val requestCode = requestCode

    // SUCCEEDED and CANCELED become Finished and Canceled, failed and timed-out 3D Secure each get
    // their own dialog, and any other outcome gets the mapper's unknown error.
    val resultState = when (result.outcome) {
      StripeIntentResult.Outcome.SUCCEEDED -> Finished(requestCode)
      StripeIntentResult.Outcome.FAILED -> Failed(
        requestCode,
        UiConvertibleThrowable(
          null,
          UiError.Dialog.Simple(
            R.string.alert__payment_method_error__failed_3d_secure__title,
            R.string.alert__payment_method_error__failed_3d_secure__message
          )
        )
      )
      StripeIntentResult.Outcome.CANCELED -> Canceled(requestCode)
      StripeIntentResult.Outcome.TIMEDOUT -> Failed(
        requestCode,
        UiConvertibleThrowable(
          null,
          UiError.Dialog.Simple(
            R.string.alert__payment_method_error__timed_out_3d_secure__title,
            R.string.alert__payment_method_error__timed_out_3d_secure__message
          )
        )
      )
      else -> Failed(
        requestCode,
        stripeExceptionHandler.unknownError(
          IllegalStateException("Unexpected stripe setup outcome : ${result.outcome}")
        )
      )
    }

    // Cleared before the listener is notified, so a listener that starts a new request does not
    // have that new code wiped afterwards.
    this.requestCode = null

    getResultListener().onResult(resultState)
  }

  override fun onAttach(context: Context) {
    // Injection must come first, because uiStripeInstanceProvider is lateinit and is read on the
    // next line.
    requireContext().paymentsProviderComponent.injectHeadlessFragment(this)
    stripe = uiStripeInstanceProvider.getOrCreateStripe(context)
    super.onAttach(context)
  }

  override fun onAuthenticationRequired(requestCode: Int, clientSecret: String?) {
    // A null secret throws IllegalArgumentException before any state changes.
    requireNotNull(clientSecret) { "Stripe integration requires client secret" }

    // Stored so the asynchronous result can be tagged with this request's code.
    this.requestCode = requestCode

    RemoteLogger.debug("Stripe payment auth requested")

    stripe.confirmPayment(
      this,
      ConfirmPaymentIntentParams.create(clientSecret)
    )
  }

  /**
   * Confirms the intent again but leaves the stored request code untouched, so the result carries
   * whatever code is stored at that point, which is null once an earlier result has been
   * delivered.
   */
  override fun onAuthenticationFailed(clientSecret: String?) {
    requireNotNull(clientSecret) { "Stripe integration requires client secret" }

    RemoteLogger.debug("Stripe payment auth requested")

    stripe.confirmPayment(
      this,
      ConfirmPaymentIntentParams.create(clientSecret)
    )
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    RemoteLogger.debug("Stripe payment auth activity result, request code: $requestCode")

    // Stripe checks the request code and data to decide whether the result is its own; its
    // callbacks route to the handlers above.
    stripe.onPaymentResult(
      requestCode,
      data,
      object : ApiResultCallback<PaymentIntentResult> {
        override fun onSuccess(result: PaymentIntentResult) {
          handleAuthResult(result)
        }

        override fun onError(e: Exception) {
          handleAuthError(e)
        }
      }
    )
  }
}
