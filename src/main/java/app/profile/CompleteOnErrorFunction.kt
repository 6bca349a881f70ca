/*
 * Turns any error into an immediately completing Completable, discarding the error.
 */
package app.profile

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

object CompleteOnErrorFunction : Function<Throwable, CompletableSource> {
    override fun apply(it: Throwable) = Completable.complete()
}
