/*
 * Retrofit endpoint that fetches one payment intent by id as raw JSON for callers to decode.
 */
package app.factory

import com.google.gson.JsonElement
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface PaymentIntentApi {

  @GET("v1/payment_intents/{id}")
  fun completePayment(@Path("id") paymentId: Int): Single<JsonElement>

}
