/*
 * Gson factory that reads one enum type with a fallback constant for values the normal enum
 * adapter cannot map. create answers only for that exact enum type and wraps the next adapter in
 * the chain.
 */
package com.quavedor.common.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class EnumFallbackTypeAdapterFactory<T : Enum<T>>(type: Class<T>, private val fallback: T): TypeAdapterFactory {
    private val lazyTypeToken = lazy { TypeToken.get(type) }

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type == typeToken()) {
            // getDelegateAdapter skips this factory, so the wrapped adapter is the one Gson would
            // otherwise use, and it does not loop back here.
            val delegateAdapter = gson.getDelegateAdapter(
                this,
                typeToken()
            )
            @Suppress("UNCHECKED_CAST")
            return EnumDefaultFallbackAdapter(fallback, delegateAdapter).nullSafe() as TypeAdapter<T>
        }
        return null
    }

    private fun typeToken(): TypeToken<T> {
        @Suppress("UNCHECKED_CAST")
        return lazyTypeToken.value as TypeToken<T>
    }

    private class EnumDefaultFallbackAdapter<T: Enum<*>>(
        private val fallback: T,
        private val defaultTypeAdapter: TypeAdapter<T>
    ) : TypeAdapter<T>() {
        /**
         * Gson's built-in enum adapter returns null for an unknown name, and that null becomes the
         * fallback. A JSON null is handled earlier by nullSafe and stays null.
         */
        override fun read(reader: JsonReader?): T {
            return defaultTypeAdapter.read(reader) ?: fallback
        }

        override fun write(writer: JsonWriter?, value: T) {
            defaultTypeAdapter.write(writer, value)
        }
    }


}
