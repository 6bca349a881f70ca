/*
 * Supplies a Gson adapter for discount lists that merges every Unknown discount into one Unknown
 * entry placed first, with the known discounts kept in their order after it. The factory handles
 * only the exact List of Discount type and wraps Gson's next adapter for that type, so parsing of
 * each element stays with the other registered adapters. Writing passes the list through
 * unchanged.
 */
package com.quavedor.data.common.gsontypeadapters

import com.quavedor.common.model.Money
import com.quavedor.common.sum
import com.quavedor.data.rentals.model.Discount as DiscountItem
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class DiscountBreakdownTypeAdapterFactory : TypeAdapterFactory {

    /**
     * Built on first use and then reused for every type comparison in create.
     */
    private val listTypeLazy = lazy { ListTypeToken() }

    private val listType get() = listTypeLazy.value

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // TypeToken equality compares the full generic type, so other list types get null and fall
        // to other factories.
        return if (type == listType) {
            // getDelegateAdapter skips this factory, so the wrapped adapter does not call back
            // into it.
            gson.getDelegateAdapter(
                this,
                type
            ).let { delegate -> DiscountBreakdownTypeAdapter(delegate as TypeAdapter<List<DiscountItem>>) } as TypeAdapter<T>
        } else {
            null
        }
    }

    private class ListTypeToken : TypeToken<List<DiscountItem>>() {}

    private class DiscountBreakdownTypeAdapter(
        private val delegate: TypeAdapter<List<DiscountItem>>
    ) : TypeAdapter<List<DiscountItem>>() {
        override fun read(reader: JsonReader): List<DiscountItem> {
            return delegate.read(reader)
                .partition { discount -> discount is DiscountItem.Unknown }
                .let { (unknownDiscounts, knownDiscounts) ->
                    if (unknownDiscounts.isNotEmpty()) {
                        // Sums the amounts of the Unknown entries, so amounts of 2 and 3 give one
                        // entry of 5, in the first Unknown entry's currency. A null amount fails
                        // here.
                        val unknownDiscount = DiscountItem.Unknown(
                            amount = Money(
                                amount = unknownDiscounts
                                    .map { it.amount!!.amount }
                                    .sum(),
                                currency = unknownDiscounts.first().amount!!.currency
                            )
                        )
                        listOf(unknownDiscount) + knownDiscounts
                    } else {
                        knownDiscounts
                    }
                }
        }

        override fun write(out: JsonWriter, value: List<DiscountItem>) {
            // Merged discounts stay merged in the output, because the list is written as given.
            delegate.write(out, value)
        }
    }
}
