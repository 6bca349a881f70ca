package com.quavedor.data.payment.model

import org.threeten.bp.a
import org.threeten.bp.o_2

/**
 * The clock is passed in rather than read here, so callers control the moment compared against.
 */
fun UserPaymentMethod.CreditCard.isExpired(clock: a): Boolean {
    return expiry.A(o_2.C(clock))
}
