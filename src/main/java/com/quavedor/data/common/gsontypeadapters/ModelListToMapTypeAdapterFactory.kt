/*
 * Lets a map of models be stored in JSON as a plain array of those models. The factory matches one
 * nullable map type token and builds an adapter that reads the array through Gson's list adapter
 * and indexes it with the key function. Writing emits only the map's values. The companion create
 * function captures reified type tokens, so callers pass only the key selector.
 */
package com.quavedor.data.common.gsontypeadapters

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class ModelListToMapTypeAdapterFactory<K, V : Any>(
    private val keyOf: (V) -> K,
    private val mapType: TypeToken<Map<K, V>?>,
    private val itemType: TypeToken<V>
) : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Matches only this exact map type. Other maps with different key or value types get null.
        return if (mapType == type) {
            ModelListToMapTypeAdapter(keyOf, gson, itemType) as TypeAdapter<T>
        } else {
            null
        }
    }

    companion object {
        inline fun <reified K : Any?, reified V : Any> create(
            noinline keySelector: (V) -> K
        ): ModelListToMapTypeAdapterFactory<K, V> {
            return ModelListToMapTypeAdapterFactory(
                keyOf = keySelector,
                mapType = object : TypeToken<Map<K, V>?>() {},
                itemType = object : TypeToken<V>() {}
            )
        }
    }

    private class ModelListToMapTypeAdapter<K, V : Any>(
        private val keySelector: (V) -> K,
        private val gson: Gson,
        private val valueTypeToken: TypeToken<V>
    ) : TypeAdapter<Map<K, V>>() {
        /**
         * The list adapter is looked up from Gson on first read or write, not when the adapter is
         * built.
         */
        private val listAdapterLazy = lazy {
            @Suppress("UNCHECKED_CAST")
            gson.getAdapter(
                TypeToken.getParameterized(List::class.java, valueTypeToken.type) as TypeToken<List<V>>
            )
        }

        /**
         * associateBy keeps the last element for a repeated key, so two items with key 1 leave
         * only the second.
         */
        override fun read(reader: JsonReader): Map<K, V> {
            return listAdapter()
                .read(reader)
                .associateBy(keySelector)
        }

        /**
         * Keys are not written; they are computed again from the values by keySelector on read.
         */
        override fun write(writer: JsonWriter, value: Map<K, V>) {
            listAdapter()
                .write(writer, value.values.toList())
        }

        private fun listAdapter(): TypeAdapter<List<V>> {
            return listAdapterLazy.value
        }
    }
}
