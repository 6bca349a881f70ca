/*
 * Unwraps the payment provider's holder objects into the values other code takes: the headless
 * authentication factory and the formatter and image provider sets of the types
 * PaymentMethodFormatters and PaymentMethodImageResolver accept.
 */
package app.factory

object PaymentProviderModule {
    fun provideHeadlessAuthFragment(
        paymentHeadlessAuthFragmentFactory: PaymentsProviderSpec.HeadlessFragmentFactoryHolder
    ): PaymentAuthenticatorProvider = paymentHeadlessAuthFragmentFactory.factory

    fun provideFormatters(paymentProviderFormatters: PaymentsProviderSpec.FormattersHolder
    ): Set<PaymentMethodFormatter<*>> = paymentProviderFormatters.formatters

    fun provideImageProviders(paymentProviderImageProviders: PaymentsProviderSpec.ImageProvidersHolder
    ): Set<PaymentMethodImageProvider<*>> = paymentProviderImageProviders.imageProviders
}
