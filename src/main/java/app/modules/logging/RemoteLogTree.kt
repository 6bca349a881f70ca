/*
 * Timber tree whose filtering, priority mapping and output can each be replaced by an optional
 * function; each function left null falls back to DebugTree's behavior.
 */
package app.modules.logging

import timber.log.Timber

class RemoteLogTree(
    private val loggableFilter: ((tag: String?, priority: Int) -> Boolean)?,
    private val priorityMapper: ((priority: Int) -> Int?)?,
    private val logHandler: ((priority: Int, tag: String?, message: String, throwable: Throwable?) -> Unit)?
) : Timber.DebugTree() {
    /**
     * With no filter, DebugTree's own check decides.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean = loggableFilter?.invoke(tag, priority) ?: super.isLoggable(tag, priority)

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        val mappedPriority = priorityMapper?.invoke(priority) ?: priority
        // The handler and the default output both get the mapped priority, so a mapper that
        // returns 3 for 10 logs a priority of 10 as DEBUG.
        logHandler?.invoke(mappedPriority, tag, message, throwable) ?: super.log(mappedPriority, tag, message, throwable)
    }
}
