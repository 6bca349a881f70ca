/*
 * Extension form of SinglePairZipper that zips this Single with another into a pair of both
 * results.
 */
package app.rx.extensions

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction

fun <T : Any, U : Any> Single<T>.zipWith(other: SingleSource<U>): Single<Pair<T, U>> {
    return zipWith(
        other,
        BiFunction { t1: T, t2: U -> t1 to t2 }
    )
}
