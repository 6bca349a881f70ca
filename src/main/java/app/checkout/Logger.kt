/*
 * Forwards info messages to RemoteLogger.debug and throwables with messages to RemoteLogger.error.
 */
package app.checkout

import app.modules.logging.RemoteLogger

object Logger {
    fun logInfo(message: String) = RemoteLogger.debug(message)
    fun logError(throwable: Throwable, message: String) = RemoteLogger.error(throwable, message)
}
