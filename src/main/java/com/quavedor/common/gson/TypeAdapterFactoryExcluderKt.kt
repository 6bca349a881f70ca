/*
 * Extension shorthand that wraps this factory in a TypeAdapterFactoryExcluder for the given types.
 */
package com.quavedor.common.gson

import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

fun TypeAdapterFactory.excludeSupportedTypes(vararg excludeTypes: TypeToken<*>) =
    TypeAdapterFactoryExcluder(this, *excludeTypes)
