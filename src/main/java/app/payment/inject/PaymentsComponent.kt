/*
 * Narrows the app's payment provider spec to this module's component, and the cast throws for any
 * other implementation.
 */
package app.payment.inject

import android.content.Context
import app.factory.paymentsProviderBaseComponent

val Context.paymentsProviderComponent: PaymentsProviderComponent
  get() = paymentsProviderBaseComponent as PaymentsProviderComponent
