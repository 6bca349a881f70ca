package app.payment.inject

import app.factory.PaymentAuthenticatorProvider
import app.factory.PaymentsProviderSpec.PaymentProviderFormatters
import app.factory.PaymentsProviderSpec.PaymentProviderHeadlessAuthFragmentFactory
import app.factory.PaymentsProviderSpec.PaymentProviderImageProviders
import com.quavedor.stripe.CreditCardIconProvider
import com.quavedor.stripe.CreditCardLabelFormatter
import com.quavedor.stripe.StripePaymentAuthHeadlessFragment
import dagger.Module
import dagger.Provides

/**
 * Supplies the three wrappers PaymentsProviderSpec exposes, each holding only the card
 * implementation.
 */
@Module
object AppModule {

  @Provides
  fun imageProviderFactory(
    stripeCardImageProvider: CreditCardIconProvider
  ): PaymentProviderImageProviders = PaymentProviderImageProviders(
    imageProviders = setOf(
        stripeCardImageProvider
    )
  )

  @Provides
  fun formatterProvider(
    stripeMethodFormatter: CreditCardLabelFormatter
  ): PaymentProviderFormatters = PaymentProviderFormatters(
      formatters = setOf(
          stripeMethodFormatter
      )
  )

  /**
   * The bound reference is converted to the fun interface PaymentAuthenticatorProvider, so each
   * getAuthFragment call goes to factory.newInstance.
   */
  @Provides
  fun createProviderComponent(): PaymentProviderHeadlessAuthFragmentFactory = PaymentProviderHeadlessAuthFragmentFactory(
      factory = PaymentAuthenticatorProvider(StripePaymentAuthHeadlessFragment.factory::newInstance)
  )

}
