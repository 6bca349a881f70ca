package com.quavedor.common

/**
 * Invokes the [block] with both values if the [Pair.first] and the
 * [Pair.second] aren't `null`, otherwise returns `null`.
 *
 */
inline fun <T : Any, R> Pair<T?, T?>.areNotNullsThen(block: (T, T) -> R): R? {
    // Returns null at the first null element, so block runs only with both present.
    val first = first ?: return null
    val second = second ?: return null
    return block(first, second)
}
