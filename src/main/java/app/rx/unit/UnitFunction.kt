/*
 * Rx mapping function that discards any value and returns Unit, so map(UnitFunction) turns any
 * stream into a stream of Unit.
 */
package app.rx.unit

import io.reactivex.functions.Function

object UnitFunction : Function<Any?, Unit> {
    override fun apply(t: Any) {
        consume(t)
    }

    fun consume(t: Any?) {
        /* Consume does nothing */
    }
}
