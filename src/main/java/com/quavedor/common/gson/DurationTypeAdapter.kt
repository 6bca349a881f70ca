/*
 * Gson adapter that stores a Duration as a JSON number of whole seconds: reading 90 gives 90
 * seconds, and writing 1.5 seconds emits 1.
 */
package com.quavedor.common.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import org.threeten.bp.Duration

internal class DurationTypeAdapter : TypeAdapter<Duration>() {

    override fun read(reader: JsonReader): Duration = Duration.ofSeconds(reader.nextLong())

    override fun write(writer: JsonWriter, value: Duration) {
        writer.value(value.seconds)
    }
}
