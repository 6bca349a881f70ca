package com.quavedor.data.rental.model

import com.quavedor.common.model.Money
import com.quavedor.data.common.gsontypeadapters.DurationSecondsTypeAdapter
import com.quavedor.data.rentals.model.Discount
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.Duration

/**
 * Contains all pricing data for a given rental.
 */
data class PriceBreakdown(
    /**
     * The billable duration, read from a number of seconds.
     */
    @JsonAdapter(DurationSecondsTypeAdapter::class) val billableDuration: Duration?,

    /**
     * The price before any discounts.
     */
    @SerializedName("price_before_discount") val basePrice: Money?,

    /**
     * The list of discounts applied to [basePrice].
     */
    val discountBreakdown: List<Discount>?,

    /**
     * The total price after discounts.
     */
    @SerializedName("price") val totalPrice: Money?
)
