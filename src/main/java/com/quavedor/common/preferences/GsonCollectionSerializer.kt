/*
 * Converts a typed collection to and from JSON for a reactive preference, using the type token so
 * Gson keeps the element type of the collection.
 */
package com.quavedor.common.preferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.f2prateek.rx.preferences2.Preference

class GsonCollectionSerializer<V, T : Collection<V>>(
    private val typeToken: TypeToken<T>,
    private val gson: Gson
) : Preference.Converter<T> {

    override fun deserialize(serialized: String): T = gson.fromJson(serialized, typeToken.type)

    override fun serialize(value: T): String = gson.toJson(value)
}
