/*
 * Wraps a TypeAdapterFactory so that it declines, by returning null, any type assignable to an
 * excluded token, which lets Gson fall through to later factories.
 */
package com.quavedor.common.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class TypeAdapterFactoryExcluder(
	private val typeAdapterFactory: TypeAdapterFactory,
	vararg excludeTypes: TypeToken<*>
) : TypeAdapterFactory {
	private val excludeTypes = excludeTypes

	override fun <T : Any?> create(gson: Gson?, type: TypeToken<T>): TypeAdapter<T>? {
		return when {
			// Matches subtypes too, so excluding List also excludes ArrayList.
			excludeTypes.any { token ->
				token.rawType.isAssignableFrom(type.rawType)
			} -> null
			else -> typeAdapterFactory.create<T>(gson, type)
		}
	}
}
