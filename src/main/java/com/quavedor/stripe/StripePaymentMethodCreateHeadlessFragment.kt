/*
 * The parent fragment calls confirmPaymentMethod with a payment method id and a client secret. The
 * SDK confirms the setup intent with this fragment as its host, so any screen it starts reports
 * back through onActivityResult. There the SDK's answer becomes one of the three result types,
 * which are passed to the parent. onAttach must run before either method because it sets stripe.
 */
package com.quavedor.stripe

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.modules.logging.RemoteLogger
import app.payment.inject.paymentsProviderComponent
import com.quavedor.stripe.StripePaymentMethodCreateResult.FailedResult
import com.stripe.android.ApiResultCallback
import com.stripe.android.SetupIntentResult
import com.stripe.android.Stripe
import com.stripe.android.StripeIntentResult
import com.stripe.android.model.ConfirmSetupIntentParams

/**
 * Headless fragment that confirms a setup intent for a new card with the card SDK and hands the
 * outcome to its parent fragment, which must implement [ResultListener].
 */
class StripePaymentMethodCreateHeadlessFragment : Fragment() {

  lateinit var instanceProvider: StripeInstanceProvider

  lateinit var errorMapper: StripeErrorMapper

  private lateinit var stripe: Stripe

  override fun onAttach(context: Context) {
    // Injection comes before the next line because getOrCreateStripe is called on
    // instanceProvider, which must already be set.
    context.paymentsProviderComponent.injectStripeAuthenticator(this)
    stripe = instanceProvider.getOrCreateStripe(context)
    super.onAttach(context)
  }

  /**
   * Needs the fragment to be attached; before onAttach, the stripe property is uninitialized and
   * reading it throws.
   */
  fun confirmPaymentMethod(paymentMethodId: String, stripeIntentClientSecret: String) {
    RemoteLogger.debug("Stripe setup intent confirmation requested")
    // Passing this fragment makes the SDK deliver its result to this fragment's onActivityResult.
    stripe.confirmSetupIntent(this, ConfirmSetupIntentParams.create(paymentMethodId, stripeIntentClientSecret))
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The SDK uses requestCode to tell whether this result belongs to its setup confirmation.
    stripe.onSetupResult(requestCode, data, object : ApiResultCallback<SetupIntentResult> {
      override fun onSuccess(result: SetupIntentResult) {
        val id = result.intent.id
        deliver(
          when (result.outcome) {
            StripeIntentResult.Outcome.SUCCEEDED -> FinishedResult(id)
            // Any other outcome, such as a failure, becomes FailedResult with the outcome's name
            // in the wrapped error.
            StripeIntentResult.Outcome.CANCELED -> CanceledResult(id)
            else -> FailedResult(
              id,
              errorMapper.unknownError(IllegalStateException("Stripe setup outcome: ${result.outcome}"))
            )
          }
        )
      }

      // An SDK error carries no intent, so the id is null.
      override fun onError(e: Exception) = deliver(FailedResult(null, errorMapper.toUiError(e)))
    })
  }

  /**
   * Throws if there is no parent fragment or if the parent does not implement ResultListener.
   */
  private fun deliver(result: StripePaymentMethodCreateResult) =
    (parentFragment as ResultListener).deliverResult(result)

  interface ResultListener {
    fun deliverResult(result: StripePaymentMethodCreateResult)
  }
}
