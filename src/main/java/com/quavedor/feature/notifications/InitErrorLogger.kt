/*
 * Error callback of the initial token fetch, logging a fixed debug message.
 */
package com.quavedor.feature.notifications

internal object InitErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        timber.log.Timber.d("Error occurred while initialising firebase token")
    }
}
