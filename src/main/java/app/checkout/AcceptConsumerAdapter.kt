/*
 * Wraps a Kotlin function as an RxJava Consumer that passes on each value.
 */
package app.checkout

import io.reactivex.functions.Consumer

private class AcceptConsumerAdapter(private val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
