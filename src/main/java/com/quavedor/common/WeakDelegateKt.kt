/*
 * Adds weakNullable() to Delegates, returning a new WeakReferenceDelegate each call.
 */
package com.quavedor.common

import kotlin.properties.Delegates

fun <T> Delegates.weakNullable(): WeakReferenceDelegate<T> {
    return WeakReferenceDelegate()
}
