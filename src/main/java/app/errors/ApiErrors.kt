/*
 * Rx operators that rewrite API errors through an ApiErrorParser, for both Completable and Single.
 */
package app.errors

import com.quavedor.errorhandling.QuavedorApiError
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Only QuavedorApiError reaches the parser. Other errors, and null parse results, pass through
 * unchanged.
 */
inline fun <E : Throwable> Completable.mapApiError(parser: ApiErrorParser<E>): Completable {
  return this
    .onErrorResumeNext(Function { error ->
      var result = error
      if (result is QuavedorApiError) {
        parser.parse(result)?.let { result = it }
      }
      // The error is always re-emitted, possibly replaced, so the stream still fails.
      Completable.error(result)
    })
}

/**
 * Same rule as the Completable form; success values pass untouched, and the parser runs only on
 * error.
 */
inline fun <T, E : Throwable> Single<T>.mapApiError(parser: ApiErrorParser<E>): Single<T> {
  return this
    .onErrorResumeNext(Function { error ->
      var result = error
      if (result is QuavedorApiError) {
        parser.parse(result)?.let { result = it }
      }
      Single.error(result)
    })
}
