/*
 * Builds the full list of Gson type adapter factories. It takes the shared list from
 * TypeAdapterFactories and appends three app-specific factories. Only the string-presence policy
 * filter needs the Context.
 */
package com.quavedor.application

import android.content.Context
import com.quavedor.common.gson.excludeSupportedTypes
import com.quavedor.data.common.gsontypeadapters.PolicyFilterBasedOnStringPresenceAdapterFactory
import com.quavedor.data.common.gsontypeadapters.TypeAdapterFactories
import com.quavedor.register.core.data.DocumentUploadSerializer
import com.quavedor.register.core.data.model.RegistrationStep
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.reflect.TypeToken
import com.mapbox.geojson.Point
import com.mapbox.geojson.gson.GeoJsonAdapterFactory

object GsonFactories {
    fun createTypeAdapterFactories(context: Context): List<TypeAdapterFactory> {
        val factories = TypeAdapterFactories.createFactories()

        // The first appended factory matches only the exact raw type DocumentUploadBody, not its
        // subtypes, and hands it to DocumentUploadSerializer. The GeoJSON factory gets Point
        // passed to excludeSupportedTypes.
        return factories + listOf(
            TreeTypeAdapter.newFactoryWithMatchRawType(
                TypeToken.get(RegistrationStep.StepBody.DocumentUploadBody::class.java), DocumentUploadSerializer()
            ), PolicyFilterBasedOnStringPresenceAdapterFactory(context),

            GeoJsonAdapterFactory.GeoJsonAdapterFactoryIml().excludeSupportedTypes(
                TypeToken.get(Point::class.java)
            )
        )
    }
}
