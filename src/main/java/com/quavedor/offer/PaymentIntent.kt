/*
 * Response body of claimPaymentIntent: an id and an optional client secret.
 */
package com.quavedor.offer

data class PaymentIntent(
        val paymentIntentId: Int,
        val clientSecret: String?
)
