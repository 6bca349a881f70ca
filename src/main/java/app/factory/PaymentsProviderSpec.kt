/*
 * What a payment provider supplies: an authentication fragment factory, a set of formatters and a
 * set of image providers. Each of the three is wrapped in its own holder type.
 */
package app.factory

interface PaymentsProviderSpec {

  fun getHeadlessFragmentFactory(): HeadlessFragmentFactoryHolder

  fun getFormatters(): FormattersHolder

  fun getImageProviders(): ImageProvidersHolder

  data class HeadlessFragmentFactoryHolder(val factory: PaymentAuthenticatorProvider)

  data class FormattersHolder(val formatters: Set<PaymentMethodFormatter<*>>)

  data class ImageProvidersHolder(val imageProviders: Set<PaymentMethodImageProvider<*>>)

}
