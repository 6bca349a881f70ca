/*
 * Adapts a Kotlin function to an RxJava Consumer, forwarding every value, null included.
 */
package com.quavedor.feature.map

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val callback: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(value: Any?) {
        callback.invoke(value)
    }
}
