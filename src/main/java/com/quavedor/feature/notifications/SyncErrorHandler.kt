/*
 * Logs a token sync error and replaces it with an empty completion, so the failure does not
 * propagate further down the chain.
 */
package com.quavedor.feature.notifications

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal object SyncErrorHandler : Function<Throwable, CompletableSource> {
    override fun apply(it: Throwable): CompletableSource {
        timber.log.Timber.e(it, "Error occurred while syncing firebase token")
        return Completable.complete()
    }
}
