/*
 * Reads the payment provider spec from the application object, and throws unless the application
 * implements the provider interface.
 */
package app.factory

import android.content.Context

val Context.paymentsProviderBaseComponent: PaymentsProviderSpec
  get() = (applicationContext as PaymentsProviderBaseComponentProvider).paymentsProvider
