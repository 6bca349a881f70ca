/*
 * Map helpers that drop null values or split one key's value out, returning new maps.
 */
package com.quavedor.common

fun <K, V> Map<K, V?>.filterNotNullValues(): Map<K, V> {
    val result = LinkedHashMap<K, V>()
    for ((key, value) in this) {
        if (value != null) {
            result[key] = value
        }
    }
    return result
}

fun <K, V> Map<K, V>.partitionByKey(key: K): Pair<V?, Map<K, V>> {
    val reducedMap = toMutableMap()
    val valueWithKey = reducedMap.remove(key)

    return valueWithKey to reducedMap
}

/**
 * After the null key is removed, the remaining keys are non-null, so viewing them as K holds.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V> Map<K?, V>.partitionByNullKey(): Pair<V?, Map<K, V>> {
    return this.partitionByKey(null) as Pair<V?, Map<K, V>>
}
