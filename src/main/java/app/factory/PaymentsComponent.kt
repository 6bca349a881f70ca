package app.factory

import app.core.CoreComponent

interface PaymentsComponent {

  fun paymentsSetup(): PaymentAuthenticatorProvider

  fun paymentIntentRepository(): PaymentMethodUpdater

  fun paymentRepository(): PaymentIntentRepository

  fun paymentMethodRepository(): PaymentMethodFormatters

  fun paymentStateRepository(): PaymentMethodImageResolver

  interface PaymentsComponentFactory {
    /**
     * The spec passed here carries the provider-specific formatters, image providers and auth
     * fragment factory.
     */
    fun create(
      paymentSettings: PaymentsProviderSpec,
      coreComponent: CoreComponent
    ): PaymentsComponent
  }

  companion object {

    fun factory(): PaymentsComponentFactory = DaggerPaymentsComponent.factory()

  }

}
