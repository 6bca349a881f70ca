/*
 * Supplies localized date formatters: one for medium-style dates and one for a medium date with a
 * short time. Each getter builds a new formatter every time it is read.
 */
package com.quavedor.common.duration

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

object DateTimeFormats {
    val dateFormatter: DateTimeFormatter get() = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)

    val dateTimeFormatter: DateTimeFormatter get() = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
}
