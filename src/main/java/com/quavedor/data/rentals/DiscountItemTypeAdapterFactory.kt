/*
 * Wraps a runtime type adapter factory that picks a Discount subtype from the JSON "type" field.
 * create returns null for any type that factory does not handle, so Gson consults other factories.
 * For types it does handle, reads pass through a normalizing step and writes go straight to the
 * delegate.
 */
package com.quavedor.data.rentals

import com.quavedor.common.gson.RuntimeTypeAdapterFactory
import com.quavedor.data.rentals.model.Discount
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import kotlin.NoWhenBranchMatchedException

class DiscountItemTypeAdapterFactory : TypeAdapterFactory {
    private val runtimeAdapterFactory = RuntimeTypeAdapterFactory.ofFieldName(Discount::class.java, "type").also {
        // Unknown is registered as the default subtype under the "unknown" label.
        it.registerDefaultSubtype(
            Discount.Unknown::class.java,
            "unknown"
        )
        it.registerSubtypeWithLabel(Discount.Incentive::class.java, "incentive")
        it.registerSubtypeWithLabel(Discount.Credit::class.java, "credit")
        it.registerSubtypeWithLabel(Discount.Offer::class.java, "offer")
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // A non-null delegate only means the runtime factory accepted this type; the cast itself
        // is unchecked.
        val delegateAdapter = runtimeAdapterFactory.create(gson, type) as? TypeAdapter<Discount> ?: return null

        return object : TypeAdapter<T>() {
            override fun read(reader: JsonReader): T =
                when (val value = delegateAdapter.read(reader) as Discount?) {
                    is Discount.Credit,
                    is Discount.Offer,
                    is Discount.Unknown -> value

                    // Handle incentives with invalid types by mapping to "unknown"
                    is Discount.Incentive -> if (value.type == null) Discount.Unknown(value.amount) else value

                    // A null read is rejected with an exception instead of being returned as null.
                    null -> throw NoWhenBranchMatchedException()
                } as T

            /**
             * Writes skip normalization and delegate directly after casting the value to Discount.
             */
            override fun write(out: JsonWriter, value: T) = delegateAdapter.write(out, value as Discount?)
        }
    }
}
