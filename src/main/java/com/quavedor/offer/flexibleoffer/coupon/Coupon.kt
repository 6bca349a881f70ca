package com.quavedor.offer.flexibleoffer.coupon

import com.quavedor.common.model.Money

/**
 * Both amounts may be null. totalCredit is passed to updateCredits unchecked.
 */
data class Coupon(
    val redeemedCredit: Money?,
    val totalCredit: Money?
)
