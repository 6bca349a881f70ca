/*
 * Describes the payments object graph exposed to the app. The factory builds it from a payment
 * provider's settings together with the core component.
 */
package app.factory

import app.core.CoreComponent

interface PaymentsComponent {

  val paymentsSetup: PaymentAuthenticatorProvider

  val paymentIntentRepository: PaymentMethodUpdater

  val paymentRepository: PaymentIntentRepository

  val paymentMethodRepository: PaymentMethodFormatters

  val paymentStateRepository: PaymentMethodImageResolver

  interface PaymentsComponentFactory {
    fun create(
      paymentSettings: PaymentsProviderSpec,
      coreComponent: CoreComponent
    ): PaymentsComponent
  }

  companion object {

    /**
     * Returns NetworkComponent's builder typed as this factory, and its create needs both the
     * provider settings and the core component.
     */
    fun factory(): PaymentsComponentFactory = NetworkComponent.builder()

  }

}
