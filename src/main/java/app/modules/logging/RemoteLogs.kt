package app.modules.logging

import app.core.logging.debugRemote
import app.core.logging.errorRemoteWithThrowable
import timber.log.Timber

/**
 * The tree extensions of app.core.logging for callers that pass the tree as an argument.
 */
object RemoteLogs {
    fun debugRemote(tree: Timber.Tree, message: String) = tree.debugRemote(message)

    fun errorRemote(tree: Timber.Tree, throwable: Throwable, message: String) = tree.errorRemoteWithThrowable(throwable, message)
}

fun createRemoteTree(logHandler: (priority: Int, tag: String?, message: String, throwable: Throwable?) -> Unit): Timber.DebugTree = RemoteLogTree(
    loggableFilter = createLevelFilter(1),
    priorityMapper = createPriorityMapper(),
    logHandler = logHandler
)

// Accepts only the Android levels 2..7 shifted by priorityShift * 7.
fun createLevelFilter(priorityShift: Int): (tag: String?, priority: Int) -> Boolean {
    // With priorityShift 1, the accepted range is 9..14. Plain Android priorities (2..7) are
    // rejected.
    val shiftOffset = priorityShift * 7
    val remoteLevels = (shiftOffset + 2)..(shiftOffset + 7)
    return { _, priority -> remoteLevels.contains(priority) }
}

// Maps a shifted priority back to its Android level (1..7).
fun createPriorityMapper(): (priority: Int) -> Int = { priority ->
    val androidLevel = priority % 7
    if (androidLevel != 0) androidLevel else 7
}
