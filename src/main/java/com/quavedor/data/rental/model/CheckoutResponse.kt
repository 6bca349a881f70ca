/*
 * Checkout result; the JSON "rental" object is read as the price breakdown.
 */
package com.quavedor.data.rental.model

import com.google.gson.annotations.SerializedName

data class CheckoutResponse(
    @SerializedName("rental") var priceBreakdown: PriceBreakdown? = null,
)
