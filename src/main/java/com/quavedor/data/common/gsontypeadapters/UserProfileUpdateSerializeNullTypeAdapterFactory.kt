/*
 * Writes ProfileUpdate objects with null fields included, even when the Gson instance leaves nulls
 * out. Reading is passed straight to the delegate adapter. Writing turns serializeNulls on for the
 * length of the delegate call.
 */
package com.quavedor.data.common.gsontypeadapters

import com.quavedor.data.profile.model.ProfileUpdate
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class UserProfileUpdateSerializeNullTypeAdapterFactory : TypeAdapterFactory {
    /**
     * isAssignableFrom also matches subtypes of ProfileUpdate, but they are still handled by the
     * adapter for ProfileUpdate itself.
     */
    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? =
        if (!ProfileUpdate::class.java.isAssignableFrom(type.rawType)) {
            null
        } else ProfileUpdateTypeAdapter(gson).nullSafe() as TypeAdapter<T>

    inner class ProfileUpdateTypeAdapter(private val gson: Gson) : TypeAdapter<ProfileUpdate>() {
        private val profileUpdateOriginalAdapter by lazy {
            gson.getDelegateAdapter(this@UserProfileUpdateSerializeNullTypeAdapterFactory, object : TypeToken<ProfileUpdate>() {})
        }

        override fun read(reader: JsonReader?): ProfileUpdate = profileUpdateOriginalAdapter.read(reader)

        // The previous setting is saved and then restored in finally, even if the write fails.
        // This keeps other values on the same writer under their own null setting.
        override fun write(out: JsonWriter, value: ProfileUpdate) {
            val currentSerializeNulls = out.serializeNulls
            out.serializeNulls = true
            try {
                profileUpdateOriginalAdapter.write(out, value)
            } finally {
                out.serializeNulls = currentSerializeNulls
            }
        }
    }
}
