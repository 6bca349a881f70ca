/*
 * Sums BigDecimal values by folding from zero, so empty input gives zero.
 */
package com.quavedor.common

import java.math.BigDecimal

fun Iterable<BigDecimal>.sum(): BigDecimal = fold(BigDecimal.ZERO) { acc, bigDecimal -> acc.add(bigDecimal) }
