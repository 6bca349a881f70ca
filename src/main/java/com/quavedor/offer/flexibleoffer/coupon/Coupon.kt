package com.quavedor.offer.flexibleoffer.coupon

import com.quavedor.common.model.Money

/**
 * Both amounts come with every redeemed coupon; totalCredit becomes the stored credit.
 */
data class Coupon(
    val redeemedCredit: Money,
    val totalCredit: Money
)
