/*
 * Lets Gson handle values declared as the Hub interface by handing them to HubImpl's adapter.
 */
package com.quavedor.data.hub.model

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class HubDefaultTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // The Hub interface is read and written as HubImpl
        return when (type.rawType) {
            // Only the exact raw type Hub matches. A request for HubImpl falls to the else branch,
            // so the nested getAdapter call never loops back into this factory.
            Hub::class.java -> {
                gson.getAdapter(HubImpl::class.java) as TypeAdapter<T>
            }
            else -> null
        }
    }
}
