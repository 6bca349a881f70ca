package com.quavedor.stripe

import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import io.reactivex.Single

/**
 * Creates a card payment method with the card SDK; the Single emits it, or the SDK's error.
 */
class PaymentMethodCreator(private val stripe: Stripe) {

  fun createPaymentMethod(params: PaymentMethodCreateParams): Single<PaymentMethod> =
    Single.create { emitter ->
      stripe.createPaymentMethod(params, callback = object : ApiResultCallback<PaymentMethod> {
        override fun onSuccess(result: PaymentMethod) = emitter.onSuccess(result)

        override fun onError(e: Exception) {
          emitter.tryOnError(e)
        }
      })
    }
}
