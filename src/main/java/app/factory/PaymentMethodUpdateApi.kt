package app.factory

import com.quavedor.data.payment.model.UserPaymentMethod
import com.google.gson.JsonElement
import i.b.y
import retrofit2.z.a
import retrofit2.z.o_2

/**
 * The body is a prebuilt JSON tree, so this one call can send any shape of update.
 */
interface PaymentMethodUpdateApi {
    @o_2("v2/payment_method")
    fun updatePaymentMethod(@a paymentMethod: JsonElement): y<UserPaymentMethod>
}
