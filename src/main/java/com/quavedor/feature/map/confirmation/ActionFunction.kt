/*
 * Adapts a one-argument Kotlin lambda to RxJava's Function by forwarding each apply call.
 */
package com.quavedor.feature.map.confirmation

import io.reactivex.functions.Function

class ActionFunction<T : Any, R>(private val function: (T) -> R) : Function<T, R> {
    override fun apply(t: T): R = function(t)
}
