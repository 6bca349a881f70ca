/*
 * Display data for one rental system on the help screen.
 */
package com.quavedor.feature.help.di

import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point

data class SystemModel(
    val centerPoint: Point,
    @SerializedName("name") val defaultName: String,
    val nameTranslations: Map<String, String>?,
    val formattedPhoneNumber: String?
) {
    /**
     * Falls back to the default name when the translations map is null or has no entry for the
     * locale.
     */
    fun localizedName(locale: String): String {
        return nameTranslations?.get(locale) ?: defaultName
    }
}
