/*
 * Builds string Bundles from maps and reads typed entries back out of Bundles, throwing
 * IllegalArgumentException rather than returning null when an entry is missing.
 */
package com.quavedor.common

import android.os.Bundle
import android.os.Parcelable

fun toBundle(map: Map<String, String>) = Bundle(map.size).also { bundle ->
    map.forEach {
        bundle.putString(it.key, it.value)
    }
}

/**
 * Reads a map stored as a nested Bundle that holds a parcelable "keys" array and a parallel
 * boolean "values" array; the LinkedHashMap keeps the keys' array order.
 */
fun <K : Parcelable> Bundle.getMapOfParcelableToBoolean(key: String): Map<K, Boolean> {
    val bundle =
        getBundle(key) ?: throw IllegalArgumentException("Map bundle for $key was not found.")
    val keys = bundle.getParcelableArray("keys") ?: throw IllegalArgumentException("Keys array not found")
    val values = bundle.getBooleanArray("values") ?: throw IllegalArgumentException("Values array not found")
    val table = LinkedHashMap<K, Boolean>(keys.size)
    // Pairs entries by index, so values needs at least as many entries as keys, and any extra
    // values are ignored.
    keys.forEachIndexed { index, key ->
        table[key as K] = values[index]
    }
    
    return table
}

inline fun <reified T : Parcelable> Bundle.requireParcelable(key: String): T {
    return getParcelable(key)
        ?: throw IllegalArgumentException("Expected parcelable for $key but was null")
}

inline fun <reified T : Parcelable> Bundle.requireParcelableArrayList(key: String): ArrayList<T> {
    return getParcelableArrayList(key)
        ?: throw IllegalArgumentException("Expected array list of parcelable for $key but was null")
}

fun Bundle.requireString(key: String): String {
    return getString(key)
        ?: throw IllegalArgumentException("Expected String for $key but was null")
}

fun Bundle.requireStringArray(key: String): Array<String> {
    return getStringArray(key)
        ?: throw IllegalArgumentException("Expected string array for $key but was null")
}
