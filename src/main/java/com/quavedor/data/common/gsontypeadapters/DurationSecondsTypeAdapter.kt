/*
 * Stores a Duration as a whole number of seconds; writing drops any fraction of a second, so 1.5
 * seconds is written as 1.
 */
package com.quavedor.data.common.gsontypeadapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.threeten.bp.Duration

class DurationSecondsTypeAdapter : TypeAdapter<Duration>() {

    override fun read(reader: JsonReader): Duration {
        return Duration.ofSeconds(reader.nextLong())
    }

    override fun write(writer: JsonWriter, value: Duration) {
        writer.value(value.seconds)
    }
}
