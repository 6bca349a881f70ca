/*
 * Zips two Singles into one Single of a pair. It succeeds when both succeed and fails if either
 * fails.
 */
package app.rx.extensions

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction

object SinglePairZipper {
    fun <T : Any, U : Any> zipPairs(
        s1: SingleSource<T>,
        s2: SingleSource<U>
    ): Single<Pair<T, U>> {
        return Single.zip(
            s1,
            s2,
            BiFunction { t1: T, t2: U -> t1 to t2 }
        )
    }
}
