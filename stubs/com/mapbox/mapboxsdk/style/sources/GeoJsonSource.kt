// Stand-ins for the map SDK's sources (their data lives in native code that can't run here): a
// GeoJSON source keeps the features it is given; MapView draws them and MapboxMap queries them.
package com.mapbox.mapboxsdk.style.sources

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression

abstract class Source internal constructor(val id: String) {
    internal var attachedTo: MapboxMap? = null
}

class GeoJsonSource @JvmOverloads constructor(id: String, features: FeatureCollection? = null) : Source(id) {
    @Volatile private var collection: FeatureCollection = features ?: FeatureCollection.fromFeatures(emptyList<Feature>())

    constructor(id: String, feature: Feature) : this(id, FeatureCollection.fromFeature(feature))
    constructor(id: String, geometry: Geometry) : this(id, FeatureCollection.fromFeature(Feature.fromGeometry(geometry)))

    fun setGeoJson(features: FeatureCollection?) = update(features ?: FeatureCollection.fromFeatures(emptyList<Feature>()))
    fun setGeoJson(feature: Feature?) = update(FeatureCollection.fromFeatures(listOfNotNull(feature)))
    fun setGeoJson(geometry: Geometry?) = update(FeatureCollection.fromFeatures(listOfNotNull(geometry?.let { Feature.fromGeometry(it) })))
    fun setGeoJson(json: String) = update(FeatureCollection.fromJson(json))

    private fun update(features: FeatureCollection) {
        collection = features
        attachedTo?.projection // the map redraws on its next frame
    }

    /** The features the source holds (the filter is not evaluated by this stand-in). */
    @JvmOverloads
    fun querySourceFeatures(filter: Expression? = null): List<Feature> = features()

    fun features(): List<Feature> = collection.features().orEmpty()
}
