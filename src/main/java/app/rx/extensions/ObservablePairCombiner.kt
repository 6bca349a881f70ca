/*
 * Observable counterpart of FlowablePairCombiner. It emits a pair of the latest values whenever
 * either source emits, once both have emitted at least once.
 */
package app.rx.extensions

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

object ObservablePairCombiner {
    fun <T1 : Any, T2 : Any> combinePairs(
        source1: Observable<T1>,
        source2: Observable<T2>
    ) : Observable<Pair<T1, T2>> {
        return Observable.combineLatest(
            source1,
            source2,
            BiFunction { t1: T1, t2: T2 -> t1 to t2 }
        )
    }
}
