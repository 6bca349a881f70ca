/*
 * Stores any value as a JSON string that contains that value's own JSON text. Writing turns the
 * value into JSON with the same Gson and writes the text as one string. Reading takes that string
 * and parses it again into the requested type.
 */
package com.quavedor.data.common.gsontypeadapters

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * No type check is made, so this factory serves every type it is asked about.
 */
class  StringWrappedObjectTypeAdapterFactory: TypeAdapterFactory {
    override fun <T: Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> =
        StringWrappedObject(gson, type).nullSafe()

    private inner class StringWrappedObject<T>(
        private val gson: Gson,
        private val typeToken: TypeToken<T>
    ): TypeAdapter<T>() {
        override fun read(reader: JsonReader): T {
            val s = reader.nextString()
            return gson.fromJson<T>(s, typeToken.type)
        }

        override fun write(out: JsonWriter, t: T) {
            out.value(gson.toJson(t))
        }
    }
}
