package com.quavedor.common.geo

import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.style.sources.Source

/**
 * Layers are handed over one at a time, in argument order.
 */
fun z.addLayers(vararg layers: Layer) {
    layers.forEach(this::e)
}

fun z.addSources(vararg sources: Source) {
    sources.forEach(this::i)
}

fun GeoJsonSource.clean() = b(FeatureCollections.getEmptyCollection())
