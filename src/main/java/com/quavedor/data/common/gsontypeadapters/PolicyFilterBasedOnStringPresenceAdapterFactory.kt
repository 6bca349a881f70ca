package com.quavedor.data.common.gsontypeadapters

import android.content.Context
import com.quavedor.common.titleRes
import app.rental.config.DismissibleError
import app.rental.config.Policy
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Drops dismissible errors whose title string resolves to blank, so only errors with displayable
 * text remain.
 */
class PolicyFilterBasedOnStringPresenceAdapterFactory(private val context: Context) : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        @Suppress("UNCHECKED_CAST")
        return if (type.rawType == Policy::class.java) {
            gson.getDelegateAdapter(this, type)
                .let { delegate -> PolicyFilter(context, delegate as TypeAdapter<Policy>) as TypeAdapter<T> }
        } else {
            null
        }
    }

    private class PolicyFilter(
        private val context: Context,
        private val delegate: TypeAdapter<Policy>
    ) : TypeAdapter<Policy>() {

        private fun hasNonBlankTitle(dismissibleError: DismissibleError): Boolean {
            return context
                .getString(dismissibleError.titleRes())
                .isNotBlank()
        }

        override fun read(jsonReader: JsonReader): Policy {
            val policy = delegate.read(jsonReader)
            // Only dismissibleErrors changes. Titles are resolved on every read, so the result
            // follows the context's current resources.
            return policy.copy(
                dismissibleErrors = policy.dismissibleErrors
                    .filter(::hasNonBlankTitle)
                    .toSet()
            )
        }

        override fun write(writer: JsonWriter?, value: Policy?) {
            // Writes the value unchanged. Errors removed on read are not restored.
            delegate.write(writer, value)
        }
    }
}
