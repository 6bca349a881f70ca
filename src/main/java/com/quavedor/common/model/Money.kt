/*
 * Immutable amount-and-currency value that is parcelable and written to JSON by MoneyTypeAdapter;
 * add and subtract require matching currencies, and description formats through formatterFor.
 */
package com.quavedor.common.model

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

@JsonAdapter(value = MoneyTypeAdapter::class, nullSafe = true)
@Parcelize
data class Money(
    val amount: BigDecimal,
    val currency: String
) : Parcelable {

    constructor(amount: Int, currency: String) : this(BigDecimal(amount), currency)

    /**
     * Returns the same instance when the amount is already non-negative, so only a negative amount
     * produces a copy.
     */
    fun abs() = amount.abs().let { if (it == amount) this else copy(amount = it) }

    /**
     * compareTo ignores scale, so 0.00 counts as zero here.
     */
    fun isZero() = amount.compareTo(BigDecimal.ZERO) == 0

    fun subtract(add: Money): Money {
        require(currency == add.currency)
        return Money(amount.subtract(add.amount), currency)
    }

    val description: String get() = formatterFor(this).format(amount)

    fun negate(): Money = copy(amount = amount.negate())

    fun add(add: Money): Money {
        require(currency == add.currency)
        return Money(amount.add(add.amount), currency)
    }

    companion object {

        fun zero(currency: String = "XXX") = Money(0, currency)
    }
}
