/*
 * Fallback image provider for Unknown payment methods. It logs at debug level and returns 0, which
 * is not a valid Android resource id, so callers receive no drawable from it.
 */
package app.factory

import com.quavedor.data.payment.model.UserPaymentMethod
import kotlin.reflect.KClass
import timber.log.Timber

class UnknownPaymentMethodImageProvider : PaymentMethodImageProvider<UserPaymentMethod.Unknown> {
  
  override val type: KClass<UserPaymentMethod.Unknown> = UserPaymentMethod.Unknown::class

  override fun getImageResource(paymentMethod: UserPaymentMethod.Unknown): Int {
    Timber.d("Unknown payment method image was called")
    return 0
  }

}
