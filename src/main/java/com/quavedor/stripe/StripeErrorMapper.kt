/*
 * Turns exceptions from Stripe calls into dialog errors that the UI can show.
 */
package com.quavedor.stripe

import com.quavedor.common.error.UiConvertibleThrowable
import com.quavedor.common.error.UiError
import com.quavedor.payments.stripe.R
import com.stripe.android.exception.StripeException

class StripeErrorMapper {

  /**
   * Logs every exception, then picks a dialog by Stripe error code. CVC and zip mistakes share the
   * incorrect-CVC dialog and declines get their own. Anything else, including non-Stripe
   * exceptions or a missing code, gets the unknown-error dialog.
   */
  fun toUiError(e: Exception): UiConvertibleThrowable {
    timber.log.Timber.e(e, "Stripe exception")
    return if (e is StripeException) {
      when (e.stripeError?.code) {
        "invalid_cvc",
        "incorrect_cvc",
        "incorrect_zip" -> UiConvertibleThrowable(
          e,
          UiError.Dialog.Simple(
            R.string.alert__payment_method_error__incorrect_cvc__title,
            R.string.alert__payment_method_error__incorrect_cvc__message
          )
        )
        "card_declined" -> UiConvertibleThrowable(
          e,
          UiError.Dialog.Simple(
            R.string.alert__payment_method_error__card_declined__title,
            R.string.alert__payment_method_error__card_declined__message
          )
        )
        else -> unknownError(e)
      }
    } else {
      unknownError(e)
    }
  }

  /**
   * Wraps the cause with the generic dialog without logging it; StripeAuthFragment calls this
   * directly for unexpected outcomes.
   */
  fun unknownError(
    cause: Exception
  ) = UiConvertibleThrowable(
    cause,
    UiError.Dialog.Simple(
      R.string.alert__payment_method_error__unknown__title,
      R.string.alert__payment_method_error__unknown__message
    )
  )
}
