/*
 * Collects a Flowable of pairs into one map. When a key repeats, the later value wins.
 */
package app.rx.extensions

import io.reactivex.Flowable
import io.reactivex.Single

fun <A, B> Flowable<Pair<A, B>>.toMap(): Single<Map<A, B>> {
    return this.toMap({ it.first }, { it.second })
}
