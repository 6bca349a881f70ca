/*
 * Builds locale currency formatters for Money: the currency code picks the symbol, whole amounts
 * drop decimals, and one variant blanks the symbol.
 */
package com.quavedor.common.model

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

fun formatterFor(money: Money): NumberFormat =
        createFormatterInstance(money)

private fun createFormatterInstance(money: Money): NumberFormat {
    val formatter: NumberFormat = NumberFormat.getCurrencyInstance()

    if (money.amount.isWholeNumber()) {
        formatter.maximumFractionDigits = 0
    }

    formatter.currency = Currency.getInstance(money.currency)
    return formatter
}

fun Money.formatWithoutCurrency(): String {
    val format = createFormatterInstance(this)
    val decimalFormat = format as DecimalFormat
    val decimalFormatSymbols = decimalFormat.decimalFormatSymbols
    decimalFormatSymbols.currencySymbol = ""
    // The edited symbols are set back on the format so the empty currency symbol takes effect.
    decimalFormat.decimalFormatSymbols = decimalFormatSymbols
    return format.format(amount)
}

/**
 * For example, 12.00 strips to 12 with scale 0 and prints without decimals, while 12.50 strips to
 * 12.5 with scale 1 and keeps the default fraction digits.
 */
private fun BigDecimal.isWholeNumber(): Boolean =
        signum() == 0 || scale() <= 0 || stripTrailingZeros().scale() <= 0

fun Money?.orZero(currency: String = "XXX") = this ?: Money.zero(currency)
