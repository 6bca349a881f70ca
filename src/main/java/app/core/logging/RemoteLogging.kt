/*
 * Adds Timber tree extensions that log at RemoteLogger's debug or error level, using that level's
 * int as the log priority.
 */
package app.core.logging

import app.modules.logging.RemoteLogger
import timber.log.Timber

fun Timber.Tree.debugRemote(message: String, vararg args: Any?) {
    log(RemoteLogger.LogLevel.DEBUG.asInt(), message, *args)
}

fun Timber.Tree.errorRemote(message: String, vararg args: Any?) {
    log(RemoteLogger.LogLevel.ERROR.asInt(), message, *args)
}

/**
 * Passes the throwable to Tree.log alongside the message and format args.
 */
fun Timber.Tree.errorRemoteWithThrowable(throwable: Throwable, message: String, vararg args: Any?) {
    log(RemoteLogger.LogLevel.ERROR.asInt(), throwable, message, *args)
}
