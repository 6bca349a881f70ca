/*
 * Splits a duration across the allowed units in the order they are given. Each unit takes as many
 * whole units as fit in what remains, and the non-zero parts are joined with their abbreviations.
 * With HOURS and MINUTES, 3725 seconds gives "1h 2m", and the 5 leftover seconds are dropped. The
 * unit list is built lazily on the first format call.
 */
package com.quavedor.common.duration

import android.content.Context
import com.quavedor.common.StringResources
import org.threeten.bp.Duration
import java.util.concurrent.TimeUnit

class UnitDurationFormatter(vararg allowedUnits: TimeUnit) : DurationFormatter() {

    /**
     * The lazy initializer turns an empty vararg into every TimeUnit.
     */
    private val units by lazy(UnitsSupplier(allowedUnits))

    private fun getAbbreviation(context: Context, unit: TimeUnit): String = when (unit) {
        TimeUnit.NANOSECONDS -> context.getString(StringResources._nanoseconds_abbreviated_format)
        TimeUnit.MICROSECONDS -> context.getString(StringResources._microseconds_abbreviated_format)
        TimeUnit.MILLISECONDS -> context.getString(StringResources._milliseconds_abbreviated_format)
        TimeUnit.SECONDS -> context.getString(StringResources._seconds_abbreviated_format)
        TimeUnit.MINUTES -> context.getString(StringResources._minutes_abbreviated_format)
        TimeUnit.HOURS -> context.getString(StringResources._hours_abbreviated_format)
        TimeUnit.DAYS -> context.getString(StringResources._days_abbreviated_format)
    }

    override fun format(context: Context, duration: Duration): String {
        val parts = mutableListOf<String>()
        var durationLeft = duration
        // Negative durations give negative parts, because TimeUnit.convert truncates toward zero.
        // For example, -90 seconds with MINUTES and SECONDS gives "-1m -30s". toNanos throws
        // ArithmeticException for durations too large to hold in a long of nanoseconds.
        units.forEachIndexed { index, unit ->
            durationLeft.toNanos().run {
                val converted = unit.convert(this, TimeUnit.NANOSECONDS)
                // The part is converted back to nanoseconds and subtracted, so the next unit only
                // sees the remainder. With HOURS and MINUTES, a zero duration gives "0m".
                durationLeft = durationLeft.minusNanos(TimeUnit.NANOSECONDS.convert(converted, unit))
                // Zero parts are skipped, except for the last unit when nothing has been written yet
                if (converted != 0L || parts.isEmpty() && index == units.size - 1) {
                    parts += "$converted${getAbbreviation(context, unit)}"
                }
            }
        }
        return parts.joinToString(" ")
    }

    private class UnitsSupplier(private val allowedUnits: Array<out TimeUnit>) : () -> List<TimeUnit> {
        /**
         * No units given means every TimeUnit, from DAYS down to NANOSECONDS.
         */
        override fun invoke(): List<TimeUnit> = allowedUnits.run { if (isEmpty()) TimeUnit.values().reversedArray() else this }.toList()
    }
}
