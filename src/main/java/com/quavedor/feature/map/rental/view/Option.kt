/*
 * Holds either a non-null value or one of two empty cases, Empty or VehicleUnavailableState; of
 * turns null into Empty.
 */
package com.quavedor.feature.map.rental.view

sealed class Option<out T : Any> {
    object Empty : Option<Nothing>()
    object VehicleUnavailableState: Option<Nothing>()
    data class Value<out T : Any>(val value: T):  Option<T>()
    fun getOrNull() = (this as? Value<T>)?.value

    companion object{
        fun<T : Any> of(o: T?) = when (o) {
            null -> Empty
            else -> Value(o)
        }
    }
}
