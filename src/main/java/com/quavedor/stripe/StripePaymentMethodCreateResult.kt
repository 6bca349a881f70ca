package com.quavedor.stripe

import com.quavedor.common.error.UiConvertibleThrowable

/**
 * How confirming a setup intent for a new card ended; the id is the intent's when the card SDK
 * returned one.
 */
sealed class StripePaymentMethodCreateResult {
  abstract val setupIntentId: String?

  data class FailedResult(
    override val setupIntentId: String?,
    val throwable: UiConvertibleThrowable
  ) : StripePaymentMethodCreateResult()
}

data class FinishedResult(override val setupIntentId: String?) : StripePaymentMethodCreateResult()

data class CanceledResult(override val setupIntentId: String?) : StripePaymentMethodCreateResult()
