/*
 * Dagger module that exposes the Unknown-method formatter and image provider under the
 * star-projected interface types.
 */
package app.factory

import dagger.Module
import dagger.Provides

@Module
object UnknownMethodProviders {

  /**
   * Hands back the injected instance unchanged, only widening its type.
   */
  @Provides
  fun unknownMethodFormatter(
    unknownMethodIdFormatter: UnknownPaymentMethodFormatter
  ): PaymentMethodFormatter<*> = unknownMethodIdFormatter

  @Provides
  fun unknownMethodImageProvider(
    unknownMethodImageProvider: UnknownPaymentMethodImageProvider
  ): PaymentMethodImageProvider<*> = unknownMethodImageProvider

}
