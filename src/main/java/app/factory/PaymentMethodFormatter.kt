/*
 * Turns one payment method subtype into display text, and type names the subtype it handles.
 */
package app.factory

import com.quavedor.data.payment.model.UserPaymentMethod
import kotlin.reflect.KClass

interface PaymentMethodFormatter<T: UserPaymentMethod> {

  val type: KClass<T>

  fun formatPaymentMethod(paymentMethod: T): String

}
