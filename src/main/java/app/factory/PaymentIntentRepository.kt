/*
 * Fetches a payment intent and decodes its JSON into the caller's type, passing API failures
 * through the payment error mapper.
 */
package app.factory

import app.errors.mapApiError as mapApiErrorSingle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single

class PaymentIntentRepository(private val paymentApi: PaymentIntentApi, private val paymentApiErrorParser: PaymentApiErrorMapper, private val gson: Gson) {

  /**
   * The type token keeps generic type details at runtime, so Gson can decode into parameterised
   * types.
   */
  fun <T> completePayment(typeToken: TypeToken<T>, paymentId: Int): Single<T> {
    return paymentApi.completePayment(paymentId)
        .map { gson.fromJson<T>(it, typeToken.type) }
        .mapApiErrorSingle(paymentApiErrorParser)
  }

}
