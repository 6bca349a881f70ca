/*
 * Gson body that holds the setup intent id as stripe_id, plus a constant type field.
 */
package com.quavedor.creditcardchange.update

import app.factory.PaymentsMarker
import com.google.gson.annotations.SerializedName

data class StripeUpdateRequest(
    @SerializedName("stripe_id") private val setupIntentId: String
) : PaymentsMarker {
    private val type = "stripe_credit_card"
}
