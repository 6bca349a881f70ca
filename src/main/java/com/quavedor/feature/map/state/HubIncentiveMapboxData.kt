/*
 * Holds the hub annotation stream as Mapbox GeoJSON feature collections.
 */
package com.quavedor.feature.map.state

import com.mapbox.geojson.FeatureCollection
import io.reactivex.Observable

data class HubIncentiveMapboxData(
    val hubAnnotations: Observable<FeatureCollection>
)
