/*
 * Schedules a runnable and reports whether it was accepted.
 */
package com.quavedor.session

interface MainThreadPoster {
    fun post(runnable: Runnable): Boolean
}
