package com.quavedor.common

/**
 * Clamps [value] into this [ClosedRange] and returns it.
 */
fun <T> ClosedRange<T>.clamp(value: T): T where T : Comparable<T> {
    // For example, 1..5 clamps 9 to 5 and 0 to 1.
    return minOf(maxOf(value, start), endInclusive)
}
