/*
 * Holds zone outline features together with the matching centroid features.
 */
package com.quavedor.feature.map.state

import com.mapbox.geojson.FeatureCollection

data class IncentiveZoneFeatures(
    val polygon: FeatureCollection,
    val centroid: FeatureCollection
)
