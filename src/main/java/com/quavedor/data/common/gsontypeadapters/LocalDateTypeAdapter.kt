/*
 * Reads and writes a LocalDate as an ISO year-month-day string. parse uses the same ISO format,
 * and text that does not match throws DateTimeParseException.
 */
package com.quavedor.data.common.gsontypeadapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class LocalDateTypeAdapter : TypeAdapter<LocalDate>() {

    override fun read(reader: JsonReader): LocalDate {
        return LocalDate.parse(reader.nextString())
    }

    override fun write(out: JsonWriter, value: LocalDate) {
        out.value(value.format(DateTimeFormatter.ISO_LOCAL_DATE))
    }
}
