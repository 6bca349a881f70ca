/*
 * Requests a new payment method intent from the backend and converts API errors with the injected
 * mapper.
 */
package app.injection.session

import app.errors.mapApiError
import app.factory.PaymentApiErrorMapper
import app.factory.PaymentMethodIntentSecret
import io.reactivex.Single

/**
 * Fetches a payment method intent and maps API errors.
 */
class SetupIntentRepository constructor(
    private val stripePaymentMethodIntentIdApi: SetupIntentApi,
    private val paymentApiErrorParser: PaymentApiErrorMapper
) {

    /**
     * A null token is passed through unchanged, and Retrofit leaves out a header whose value is
     * null.
     */
    fun fetchPaymentMethodIntent(
        registrationToken: String? = null
    ): Single<PaymentMethodIntentSecret> {
        return stripePaymentMethodIntentIdApi.createPaymentMethodIntent(registrationToken)
            .mapApiError(paymentApiErrorParser)
    }
}
