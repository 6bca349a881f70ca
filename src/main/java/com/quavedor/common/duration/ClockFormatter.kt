/*
 * Formats a duration as total minutes and two-digit seconds. For example, 125 seconds gives
 * "2:05", and 3700 seconds gives "61:40" because minutes are not capped.
 */
package com.quavedor.common.duration

import android.content.Context
import org.threeten.bp.Duration

object ClockFormatter : DurationFormatter() {
    override fun format(context: Context, duration: Duration): String {
        val minutes = duration.toMinutes()
        val seconds = duration.minusMinutes(minutes).seconds
        return "%d:%02d".format(minutes, seconds)
    }
}
