/*
 * Treats a card as expired only once its expiry month is before the clock's current month.
 */
package com.quavedor.data.payment.model

import org.threeten.bp.Clock
import org.threeten.bp.YearMonth

fun UserPaymentMethod.CreditCard.isExpired(clock: Clock): Boolean {
    return expiry.isBefore(YearMonth.now(clock))
}
