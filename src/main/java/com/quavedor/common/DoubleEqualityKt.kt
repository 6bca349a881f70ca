package com.quavedor.common

import java.math.BigDecimal

// Compares both values after rounding them half-even to [precision] decimal places.
fun equalWithin(value1: Double, value2: Double, precision: Int) =
    BigDecimal(value1).setScale(precision, BigDecimal.ROUND_HALF_EVEN) ==
        BigDecimal(value2).setScale(precision, BigDecimal.ROUND_HALF_EVEN)

object MathUtils {
    fun almostEqual(value1: Double, value2: Double, precision: Int) = equalWithin(value1, value2, precision)
}
