/*
 * Helpers that add several layers or sources to a map style in one call and empty a GeoJSON
 * source, plus plain-argument wrappers that forward to the extension forms.
 */
package com.quavedor.common.geo

import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.style.sources.Source

/**
 * Adds the layers in argument order, and passing none does nothing.
 */
fun Style.addLayers(vararg layers: Layer) {
    layers.forEach(this::addLayer)
}

fun Style.addSources(vararg sources: Source) {
    sources.forEach(this::addSource)
}

/**
 * Replaces the data with FeatureCollections.emptyCollection instead of removing the source, so
 * layers that use it stay in place.
 */
fun GeoJsonSource.clearData() = setGeoJson(FeatureCollections.emptyCollection)

// The argument forms of the above and of addLayersBelow/addLayersAbove, as the map overlays call them.
@JvmName("addLayersTo") fun addLayers(style: Style, vararg layers: Layer) = style.addLayers(*layers)
@JvmName("addSourcesTo") fun addSources(style: Style, vararg sources: Source) = style.addSources(*sources)
fun addLayersBelow(style: Style, below: String, vararg layers: Layer) = style.addLayersBelow(below, *layers)
fun addLayersAbove(style: Style, above: String, layers: Collection<Layer>) = style.addLayersAbove(above, layers)
