/*
 * Builds a Gson factory for UserPaymentMethod on top of RuntimeTypeAdapterFactory, using "type" as
 * the label field and "data" as the wrapped field. Credit card and Xendit ewallet labels map to
 * their subtypes, and Unknown is registered as the default. Each decoded Unknown is swapped for
 * the single UserPaymentMethod.Unknown object.
 */
package com.quavedor.data.common.gsontypeadapters

import com.quavedor.common.gson.RuntimeTypeAdapterFactory
import com.quavedor.data.payment.model.UserPaymentMethod
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class PaymentMethodTypeAdapterFactory : TypeAdapterFactory {

    private val runtimeFactory = RuntimeTypeAdapterFactory.ofWrappedField(
        UserPaymentMethod::class.java,
        "type",
        "data"
    ).apply {
        registerDefaultSubtype(UserPaymentMethod.Unknown::class.java, "UNKNOWN")
        registerSubtypeWithLabel(UserPaymentMethod.CreditCard::class.java, "credit_card")

        // xendit ewallet
        registerSubtypeWithLabel(UserPaymentMethod.XenditEwallet::class.java, "xendit_ewallet")
    }

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        @Suppress("UNCHECKED_CAST")
        val adapter = runtimeFactory.create(gson, type)
            ?.let { it as TypeAdapter<UserPaymentMethod> }
            ?: return null

        return object : TypeAdapter<T>() {
            override fun read(reader: JsonReader?): T {
                return adapter
                    .read(reader)
                    .let { if (it is UserPaymentMethod.Unknown) UserPaymentMethod.Unknown else it } as T
            }

            override fun write(writer: JsonWriter?, o: T) {
                adapter.write(writer, o as UserPaymentMethod?)
            }
        }
    }

}
