/*
 * Adapts a two-argument Kotlin lambda to RxJava's BiFunction by forwarding each apply call to it.
 */
package com.quavedor.feature.register.profile

import io.reactivex.functions.BiFunction

internal class BiFunctionAdapter<T1 : Any, T2 : Any, R : Any>(private val function: (T1, T2) -> R) : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        return function.invoke(t1, t2)
    }
}
