/*
 * Sends a payment method update by serializing it to JSON, posting it through
 * PaymentMethodUpdateApi and passing the result through mapApiError with the payment error mapper.
 */
package app.factory

import app.errors.mapApiError as mapApiErrorSingle
import com.quavedor.data.payment.model.UserPaymentMethod
import com.google.gson.Gson
import io.reactivex.Single
import kotlin.reflect.KClass

class PaymentMethodUpdater(
    private val paymentMethodUpdateApi: PaymentMethodUpdateApi,
    private val paymentApiErrorParser: PaymentApiErrorMapper,
    private val gson: Gson
) {
    /**
     * Gson serializes with the given class rather than the value's runtime class, so the fields
     * written are those of paymentMethodUpdateType.
     */
    fun <T: PaymentsMarker> updatePaymentMethod(
        paymentMethodUpdateType: KClass<T>,
        paymentMethodUpdate: PaymentsMarker
    ): Single<UserPaymentMethod> = paymentMethodUpdateApi.updatePaymentMethod(
        gson.toJsonTree(paymentMethodUpdate, paymentMethodUpdateType.java)
    ).mapApiErrorSingle(paymentApiErrorParser)
}
