/*
 * Gson serializer that turns a DocumentUploadBody into one flat JSON object. Each raw JSON payload
 * string is parsed and its top-level fields are copied in, and then the front and back S3 object
 * keys are added.
 */
package com.quavedor.register.core.data

import com.quavedor.register.core.data.model.RegistrationStep.StepBody.DocumentUploadBody
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class DocumentUploadSerializer : JsonSerializer<DocumentUploadBody> {
    override fun serialize(
        src: DocumentUploadBody,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonObject().apply {
            // Payloads are merged in order, so a later payload overwrites an earlier key with the
            // same name: {"a":1} followed by {"a":2} gives a=2. Each string must parse to a JSON
            // object, or asJsonObject throws.
            src.rawJsonPayload.forEach { payload ->
                val json = JsonParser.parseString(payload)
                json.asJsonObject.entrySet()?.forEach { entry ->
                    add(entry.key, entry.value)
                }
            }
            // These keys are added last, so they replace any field with the same name that came
            // from the payloads.
            add(FRONT_KEY, JsonPrimitive(src.frontS3ObjectKey))
            add(BACK_KEY, JsonPrimitive(src.backS3ObjectKey))
        }
    }

    companion object {
        const val FRONT_KEY = "front_s3_object_key"
        const val BACK_KEY = "back_s3_object_key"
    }
}
