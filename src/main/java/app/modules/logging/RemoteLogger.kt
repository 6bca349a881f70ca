/*
 * Sends debug and error messages through Timber at priorities shifted above Android's log levels.
 */
package app.modules.logging

import android.util.Log
import timber.log.Timber

internal object RemoteLogger {

    fun debug(message: String, vararg args: Any?) {
        Timber.log(LogLevel.DEBUG.asInt(), message, *args)
    }

    /**
     * Same as debug with no format arguments.
     */
    fun log(message: String) = debug(message)

    fun error(t: Throwable, message: String, vararg args: Any?) {
        Timber.log(LogLevel.ERROR.asInt(), t, message, *args)
    }

    /**
     * DEBUG is sent as 3 + 7 = 10 and ERROR as 6 + 7 = 13.
     */
    enum class LogLevel(private val androidLogLevelMatch: Int) {
        DEBUG(Log.DEBUG),
        ERROR(Log.ERROR);

        // Remote priorities are the Android level shifted by 7.
        fun asInt(): Int = androidLogLevelMatch + 7
    }
}
