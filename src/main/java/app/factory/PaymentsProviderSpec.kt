package app.factory

interface PaymentsProviderSpec {

  fun getHeadlessFragmentFactory(): PaymentProviderHeadlessAuthFragmentFactory

  fun getFormatters(): PaymentProviderFormatters

  fun getImageProviders(): PaymentProviderImageProviders

  data class PaymentProviderHeadlessAuthFragmentFactory(val factory: PaymentAuthenticatorProvider)

  /**
   * Star-projected so one set can hold formatters for different UserPaymentMethod subtypes; each
   * reports its own through type.
   */
  data class PaymentProviderFormatters(val formatters: Set<PaymentMethodFormatter<*>>)

  data class PaymentProviderImageProviders(val imageProviders: Set<PaymentMethodImageProvider<*>>)

}
