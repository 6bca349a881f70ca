/*
 * Gson adapter that stores Money as a two-element JSON array holding the plain amount string and
 * the currency code.
 */
package com.quavedor.common.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal

internal class MoneyTypeAdapter : TypeAdapter<Money>() {

    override fun write(writer: JsonWriter, value: Money) {
        writer.run {
            beginArray()
            value(value.amount.toPlainString())
            value(value.currency)
            endArray()
        }
    }

    override fun read(reader: JsonReader): Money? = reader.run {
        beginArray()
        var money: Money?
        val firstArrayItem = nextString()
        // A leading "monetary" marker reads a nested array by recursion, so
        // ["monetary",["5","EUR"]] yields 5 EUR, and the outer endArray then closes the wrapper.
        when (firstArrayItem) {
            "monetary" -> money = read(reader)
            else -> {
                val amount = BigDecimal(firstArrayItem)
                val currency = nextString()
                money = Money(amount, currency)
            }
        }
        endArray()

        return money
    }
}
