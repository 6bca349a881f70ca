/*
 * Formats the whole minutes through a plural resource. The count picks the grammatical form and
 * also fills the format argument.
 */
package com.quavedor.common.duration

import android.content.Context
import com.quavedor.common.StringResourceIds
import org.threeten.bp.Duration

object MinutesFormatter : DurationFormatter() {
    override fun format(context: Context, duration: Duration): String = duration
            .toMinutes()
            .run { context.resources.getQuantityString(StringResourceIds._minutes_format, this.toInt(), this) }
}
