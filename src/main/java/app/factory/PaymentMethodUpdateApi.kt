/*
 * Retrofit endpoint that POSTs a payment method update to v2/payment_method and emits the returned
 * UserPaymentMethod.
 */
package app.factory

import com.quavedor.data.payment.model.UserPaymentMethod
import com.google.gson.JsonElement
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentMethodUpdateApi {
    /**
     * The body is a prebuilt JsonElement, so the caller decides how the update is serialized.
     */
    @POST("v2/payment_method")
    fun updatePaymentMethod(@Body paymentMethod: JsonElement): Single<UserPaymentMethod>
}
