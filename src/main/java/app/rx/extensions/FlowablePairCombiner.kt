/*
 * Combines two Flowables into a Flowable of pairs holding the latest value of each. Nothing is
 * emitted until both sources have emitted.
 */
package app.rx.extensions

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

object FlowablePairCombiner {
    fun <T1 : Any, T2 : Any> combinePairs(
        source1: Flowable<T1>,
        source2: Flowable<T2>
    ) : Flowable<Pair<T1, T2>> {
        return Flowable.combineLatest(
            source1,
            source2,
            BiFunction { t1: T1, t2: T2 -> t1 to t2 }
        )
    }
}
