/*
 * Represents a price as a URL, as a per-minute Money amount, or as unavailable.
 */
package com.quavedor.feature.map.rental.view

import com.quavedor.common.model.Money

sealed class Pricing {
    data class Url(val url: String): Pricing()
    data class PricePerMinute(val pricePerMinute: Money): Pricing()
    object Unavailable : Pricing()
}
