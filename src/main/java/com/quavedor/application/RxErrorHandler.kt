/*
 * Global RxJava error consumer that sorts errors by type. An UndeliverableException, which RxJava
 * raises for an error emitted after unsubscribe, is only reported as a warning. Any other
 * throwable is printed and then handed to the current thread's uncaught exception handler.
 */
package com.quavedor.application

import com.quavedor.common.error.ErrorTracker
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer

internal class RxErrorHandler(private val errorTracker: ErrorTracker) : Consumer<Throwable> {
    private fun reportUndeliverable(e: UndeliverableException) {
        errorTracker.warning(
            message = "RxJava error couldn't be delivered - error emitted after unsubscribe", e = e
        )
    }

    private fun forwardToUncaughtHandler(throwable: Throwable) {
        with(Thread.currentThread()) {
            // Thread.getUncaughtExceptionHandler falls back to the thread's group when no handler
            // is set, so this call always has a target.
            uncaughtExceptionHandler.uncaughtException(this, throwable)
        }
    }

    override fun accept(throwable: Throwable) {
        when (throwable) {
            is UndeliverableException -> reportUndeliverable(throwable)

            else -> {
                throwable.printStackTrace()
                forwardToUncaughtHandler(throwable)
            }
        }
    }
}
