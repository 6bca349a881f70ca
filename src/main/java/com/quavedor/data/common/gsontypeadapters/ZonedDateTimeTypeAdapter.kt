/*
 * Reads ZonedDateTime strings in ZonedDateTime.parse's default ISO zoned form, and writes them in
 * ISO offset form. A bracketed region zone id is therefore dropped on writing, and only the offset
 * is kept.
 */
package com.quavedor.data.common.gsontypeadapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.ZonedDateTime

class ZonedDateTimeTypeAdapter: TypeAdapter<ZonedDateTime>() {
    override fun read(reader: JsonReader) = reader.nextString().run(ZonedDateTime::parse)

    override fun write(out: JsonWriter, value: ZonedDateTime) {
        out.value(value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }
}
