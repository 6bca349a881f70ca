/*
 * Holds one shared, lazily created FeatureCollection that contains no features.
 */
package com.quavedor.common.geo

import com.mapbox.geojson.FeatureCollection

object FeatureCollections {

    val emptyCollection: FeatureCollection by lazy {
        FeatureCollection.fromFeatures(emptyList())
    }
}
