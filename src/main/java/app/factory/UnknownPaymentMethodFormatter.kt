/*
 * Fallback formatter for the Unknown payment method subtype. It logs a debug line and always
 * returns the fixed label "Unknown".
 */
package app.factory

import com.quavedor.data.payment.model.UserPaymentMethod
import kotlin.reflect.KClass
import timber.log.Timber

class UnknownPaymentMethodFormatter : PaymentMethodFormatter<UserPaymentMethod.Unknown> {

  override val type: KClass<UserPaymentMethod.Unknown> = UserPaymentMethod.Unknown::class

  override fun formatPaymentMethod(paymentMethod: UserPaymentMethod.Unknown): String {
    Timber.d("Unknown payment method format was called")
    return "Unknown"
  }

}
