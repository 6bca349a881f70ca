/*
 * Adapts a Kotlin lambda to RxJava's Function, passing each apply argument straight through.
 */
package com.quavedor.feature.map.confirmation

import io.reactivex.functions.Function

class ActionFunctionWrapper<T : Any, R>(private val function: (T) -> R) : Function<T,R> {
    override fun apply(t: T): R = function(t)
}
