/*
 * Reads and writes YearMonth as a string of year, hyphen and month. One formatter is used both
 * ways, so written text parses back to the same value.
 */
package com.quavedor.data.common.gsontypeadapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.SignStyle
import org.threeten.bp.YearMonth

class YearMonthTypeAdapter: TypeAdapter<YearMonth>() {
    /**
     * Allows a year of 4 to 10 digits and a month of exactly 2 digits, so month 3 becomes 03.
     * EXCEEDS_PAD adds a plus sign only when a positive year has more than four digits.
     */
    private val formatter: DateTimeFormatter =
        DateTimeFormatterBuilder()
            .appendValue(org.threeten.bp.temporal.ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD)
            .appendLiteral('-')
            .appendValue(org.threeten.bp.temporal.ChronoField.MONTH_OF_YEAR, 2)
            .toFormatter()

    override fun read(reader: JsonReader) = YearMonth.parse(reader.nextString(), formatter)

    override fun write(out: JsonWriter, value: YearMonth) {
        out.value(value.format(formatter))
    }
}
