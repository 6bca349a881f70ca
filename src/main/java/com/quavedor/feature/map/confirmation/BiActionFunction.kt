/*
 * Adapts a two-argument Kotlin lambda to RxJava's BiFunction, forwarding both arguments unchanged.
 */
package com.quavedor.feature.map.confirmation

import io.reactivex.functions.BiFunction

class BiActionFunction<T : Any, U : Any, R : Any>(private val function: (T, U) -> R) : BiFunction<T, U, R> {
    override fun apply(t: T, u: U): R = function(t, u)
}
