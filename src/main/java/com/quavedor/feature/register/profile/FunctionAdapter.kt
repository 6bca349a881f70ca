/*
 * Adapts a one-argument Kotlin lambda to RxJava's Function by forwarding apply.
 */
package com.quavedor.feature.register.profile

import io.reactivex.functions.Function

internal class FunctionAdapter<T : Any, R : Any>(private val function: (T) -> R) : Function<T, R> {
    override fun apply(t: T): R {
        return function.invoke(t)
    }
}
