/*
 * Measures time since a start value from SystemClock.elapsedRealtimeNanos; convert truncates, so
 * 1_999_999 ns in MILLISECONDS gives 1.
 */
package app.checkout

import android.os.SystemClock
import java.util.concurrent.TimeUnit

class ElapsedTimer {
    fun elapsedSince(startNanos: Long, resultTimeUnit: TimeUnit = TimeUnit.NANOSECONDS): Long =
        resultTimeUnit.convert(SystemClock.elapsedRealtimeNanos() - startNanos, TimeUnit.NANOSECONDS)
}
