/*
 * Gson deserializer that keeps a JSON value as its raw JSON text, so the object {"a":1} becomes
 * the String {"a":1}.
 */
package com.quavedor.common.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class JsonAsStringDeserializer : JsonDeserializer<String> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): String = json.toString()
}
