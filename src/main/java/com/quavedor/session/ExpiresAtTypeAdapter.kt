package com.quavedor.session

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.threeten.bp.ZonedDateTime

/**
 * The auth api may respond with the expiry either as a date string or as a number of seconds from now
 */
class ExpiresAtTypeAdapter : TypeAdapter<ZonedDateTime>() {
    override fun read(jsonReader: JsonReader): ZonedDateTime =
            when (jsonReader.peek()) {
                // The string must be an ISO date-time with offset, otherwise parsing throws.
                JsonToken.STRING -> ZonedDateTime.parse(jsonReader.nextString())
                // Seconds count from when this is read, e.g. 3600 gives one hour after parsing,
                // not after the server issued it.
                JsonToken.NUMBER -> ZonedDateTime.now().plusSeconds(jsonReader.nextLong())
                else -> throw IllegalStateException("Unexpected expires at type")
            }

    override fun write(jsonWriter: JsonWriter, value: ZonedDateTime) {
        jsonWriter.value(value.toString())
    }
}
