/*
 * Gives a drawable resource id for one payment method subtype, and type names the subtype it
 * handles.
 */
package app.factory

import androidx.annotation.DrawableRes
import com.quavedor.data.payment.model.UserPaymentMethod
import kotlin.reflect.KClass

interface PaymentMethodImageProvider<T: UserPaymentMethod> {

  val type: KClass<T>

  @DrawableRes
  fun getImageResource(paymentMethod: T): Int

}
