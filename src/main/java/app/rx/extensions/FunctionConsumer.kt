/*
 * Adapts a Kotlin lambda to an RxJava Consumer, passing each item, possibly null, through to it.
 */
package app.rx.extensions

import io.reactivex.functions.Consumer

internal class FunctionConsumer(
    private val function: ((Any?) -> Unit)
) : Consumer<Any?> {
    override fun accept(it: Any?) {
        function(it)
    }
}
