/*
 * Stripe-backed payment provider component. It fulfils PaymentsProviderSpec and also exposes the
 * Stripe setup, the card-creation fragment factory, and injection into two Stripe headless
 * fragments.
 */
package app.payment.inject

import app.core.CoreComponent
import app.factory.PaymentsProviderSpec
import com.quavedor.stripe.PaymentMethodCreator
import com.quavedor.stripe.StripeAuthFragment
import com.quavedor.stripe.StripePaymentMethodCreateHeadlessFragment

abstract class PaymentsProviderComponent : PaymentsProviderSpec {

  abstract val paymentsSetup: StripePaymentsSetup

  abstract fun injectStripeAuthenticator(headlessFragment: StripePaymentMethodCreateHeadlessFragment)

  abstract fun injectHeadlessFragment(fragment: StripeAuthFragment)

  abstract val stripeFragmentFactory: PaymentMethodCreator

  interface PaymentsProviderComponentFactory {
    fun create(
      coreComponent: CoreComponent
    ): PaymentsProviderComponent
  }

  companion object {

    /**
     * Returns PaymentComponent's builder typed as this factory, so create needs only the core
     * component.
     */
    fun factory(): PaymentsProviderComponentFactory = PaymentComponent.builder()

  }

}
