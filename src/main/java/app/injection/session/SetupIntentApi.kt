package app.injection.session

import app.factory.PaymentMethodIntentSecret
import io.reactivex.Single
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Backend API for creating a payment method intent.
 */
interface SetupIntentApi {

    /**
     * A null token omits the header, as Retrofit skips null header values.
     */
    @POST("v1/payment_method/intent")
    fun createPaymentMethodIntent(
        @Header("EF-Registration-Token") registrationToken: String? = null
    ): Single<PaymentMethodIntentSecret>

}
