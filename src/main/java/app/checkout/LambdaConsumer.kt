/*
 * Adapts a Kotlin lambda to an RxJava Consumer, passing each value on unchanged.
 */
package app.checkout

import io.reactivex.functions.Consumer

internal class LambdaConsumer(private val action: (Any) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) = action(t)
}
