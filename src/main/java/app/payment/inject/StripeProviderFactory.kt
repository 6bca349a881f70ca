/*
 * Dagger module that fills the three PaymentsProviderSpec holders with Stripe parts: the card icon
 * provider, the card label formatter and an authentication fragment factory.
 */
package app.payment.inject

import app.factory.PaymentAuthenticatorProvider
import app.factory.PaymentsProviderSpec.FormattersHolder
import app.factory.PaymentsProviderSpec.HeadlessFragmentFactoryHolder
import app.factory.PaymentsProviderSpec.ImageProvidersHolder
import com.quavedor.stripe.CreditCardIconProvider
import com.quavedor.stripe.CreditCardLabelFormatter
import com.quavedor.stripe.StripeAuthFragment
import dagger.Module
import dagger.Provides

@Module
object StripeProviderFactory {

  /**
   * Each set holds only the Stripe card provider, while the Unknown fallbacks are bound by
   * UnknownMethodProviders.
   */
  @Provides
  fun imageProviderFactory(
    stripeCardImageProvider: CreditCardIconProvider
  ): ImageProvidersHolder = ImageProvidersHolder(
    imageProviders = setOf(
        stripeCardImageProvider
    )
  )

  @Provides
  fun formatterProvider(
    stripeMethodFormatter: CreditCardLabelFormatter
  ): FormattersHolder = FormattersHolder(
      formatters = setOf(
          stripeMethodFormatter
      )
  )

  /**
   * SAM conversion turns the method reference into a PaymentAuthenticatorProvider, so every
   * getAuthFragment call runs StripeAuthFragment.Factory.newInstance.
   */
  @Provides
  fun createProviderComponent(): HeadlessFragmentFactoryHolder = HeadlessFragmentFactoryHolder(
      factory = PaymentAuthenticatorProvider(StripeAuthFragment.Factory::newInstance)
  )

}
