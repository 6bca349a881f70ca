package com.quavedor.stripe

import android.content.Context
import app.payment.inject.StripePaymentsSetup
import app.payment.inject.StripeSdkFactory
import com.stripe.android.Stripe

/**
 * Gives a headless fragment its card SDK client, created on first request with the configured
 * publishable key and then reused.
 */
class StripeInstanceProvider(
  private val context: Context,
  private val paymentsSetup: StripePaymentsSetup,
  val styleSetup: StripeStyleSetup
) {
  private var stripe: Stripe? = null

  /**
   * Only [context]'s application context is kept, so the client does not hold the asking screen.
   */
  fun getOrCreateStripe(context: Context): Stripe = stripe
    ?: StripeSdkFactory.initStripe(context.applicationContext ?: this.context, paymentsSetup)
      .also { stripe = it }
}
