/*
 * Lets Gson handle the CheckoutBody sealed class polymorphically. A shared
 * RuntimeTypeAdapterFactory is set up once for the CheckoutBody base type, and every create call
 * is passed straight to it.
 */
package com.quavedor.data.rental.model

import com.quavedor.common.gson.RuntimeTypeAdapterFactory
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class CheckoutBodyTypeAdapterFactory : TypeAdapterFactory {
    /**
     * Built once per factory instance, so the three subtypes are registered before any create
     * call.
     */
    private val factory: RuntimeTypeAdapterFactory<CheckoutBody> =
        RuntimeTypeAdapterFactory.ofKeepingType(CheckoutBody::class.java, false).apply {
            registerSubtype(CheckoutBody.DefaultCheckoutBody::class.java)
            registerSubtype(CheckoutBody.InHubCheckoutBody::class.java)
            registerSubtype(CheckoutBody.InZoneCheckoutBody::class.java)
        }

    /**
     * Whether a type is handled, and how, is decided entirely by the wrapped factory.
     */
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? =
        factory.create(gson, type)
}
