/*
 * Formats a duration's whole minutes, truncated toward zero, through one non-plural string
 * resource.
 */
package com.quavedor.common.duration

import android.content.Context
import com.quavedor.common.StringResources
import org.threeten.bp.Duration

object MinuteLabelFormatter : DurationFormatter() {
    override fun format(context: Context, duration: Duration): String = context.getString(StringResources._minute_format, duration.toMinutes())
}
