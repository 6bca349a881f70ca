package com.quavedor.common

import java.math.BigDecimal

// Compares both values after rounding them half-even to [scale] decimal places.
fun roundedEquals(value1: Double, value2: Double, scale: Int) =
    BigDecimal(value1).setScale(scale, BigDecimal.ROUND_HALF_EVEN) ==
        BigDecimal(value2).setScale(scale, BigDecimal.ROUND_HALF_EVEN)
