package com.quavedor.common.preferences

import com.quavedor.common.Optional
import com.quavedor.common.toOptional
import com.google.gson.Gson
import com.f2prateek.rx.preferences2.Preference

class GsonOptionalSerializer<T : Any>(
    private val type: Class<T>,
    private val gson: Gson
) : Preference.Converter<Optional<T>> {

    // An empty string stands for a missing value.
    override fun deserialize(serialized: String): Optional<T> = try {
        when (serialized) {
            "" -> Optional.None
            else -> gson.fromJson(serialized, type).toOptional()
        }
    } catch (e: Exception) {
        // Any parse failure is logged and read as no value instead of being thrown.
        timber.log.Timber.e(e, "Parsing of cached value failed")
        Optional.None
    }

    override fun serialize(optional: Optional<T>): String = when (optional) {
        is Optional.Some -> gson.toJson(optional.value, type)
        // None writes the empty string that deserialize reads back as None.
        Optional.None -> ""
    }
}
