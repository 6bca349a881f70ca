/*
 * Dagger module that reads the Stripe settings from app resources and builds the Stripe client
 * from them.
 */
package app.payment.inject

import android.content.Context
import app.factory.R
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import dagger.Module
import dagger.Provides

@Module
object StripeSdkFactory {

  @Provides
  fun createPaymentsSetup(context: Context): StripePaymentsSetup = StripePaymentsSetup(
      collectCreditCardZip = context.resources.getBoolean(R.bool.collect_credit_card_zip),
      stripeKey = context.getString(R.string.stripe_publishable_key)
  )

  /**
   * PaymentConfiguration.init must run before the client is built, because the client's key is
   * read back from the configuration that init stores.
   */
  @Provides
  fun initStripe(context: Context, stripePaymentsSetup: StripePaymentsSetup): Stripe {
    PaymentConfiguration.init(context, stripePaymentsSetup.stripeKey)
    return Stripe(context, PaymentConfiguration.getInstance(context).publishableKey)
  }

}
