/*
 * Turns any throwable into a failed Completable that carries the error returned by the
 * controller's uiConvertibleErrorMatcher.
 */
package app.checkout

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class ErrorFallbackMapper(
    private val controller: ActivityController
) : Function<Throwable, CompletableSource> {
    override fun apply(it: Throwable): CompletableSource =
        Completable.error(controller.uiConvertibleErrorMatcher.mapError(it))
}
