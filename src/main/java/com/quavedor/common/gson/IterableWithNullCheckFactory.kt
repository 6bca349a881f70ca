/*
 * Gson factory that intercepts every Iterable type, including lists and sets, and wraps its
 * adapter so that a collection read with a null element is rejected. Writing passes straight
 * through.
 */
package com.quavedor.common.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

@Suppress("UNCHECKED_CAST")
class IterableWithNullCheckFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (Iterable::class.java.isAssignableFrom(type.rawType)) {
            val delegateAdapter = gson.getAdapter(type) as TypeAdapter<Iterable<*>>
            return NullCheckIterableTypeAdapter(delegateAdapter) as TypeAdapter<T>
        }
        return null
    }

    private inner class NullCheckIterableTypeAdapter(
        private val defaultAdapter: TypeAdapter<Iterable<*>>
    ) : TypeAdapter<Iterable<*>>() {
        /**
         * requireNoNulls throws IllegalArgumentException when any element is null, so [1, null]
         * fails the whole parse, while [1, 2] is returned as read.
         */
        override fun read(reader: JsonReader): Iterable<*> {
            return defaultAdapter
                .read(reader)
                .requireNoNulls()
        }

        override fun write(out: JsonWriter, value: Iterable<*>) {
            defaultAdapter.write(out, value)
        }
    }
}
