/*
 * Maps a stream of zone incentive states into a stream of Mapbox feature states. For every zone in
 * a loaded state it builds both a polygon feature and a centroid feature. Both features of a zone
 * use the zone id as feature id and the discount description as the only property. States that are
 * not loaded become Idle or Loading with no features.
 */
package com.quavedor.feature.map.state

import f.c.t0.vehicle.model.IncentiveZone
import com.quavedor.feature.map.di.rental.ZoneIncentiveData
import com.quavedor.feature.map.di.rental.ZoneIncentiveState
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import io.reactivex.Observable

object IncentiveZoneFeatureMapper {

    /**
     * Uses the zone outline as geometry. Gson stores a missing discount description as a JSON null
     * property rather than omitting the key.
     */
    private fun toPolygonFeature(rtvIncentiveZone: IncentiveZone): Feature {
        return Feature.fromGeometry(
            rtvIncentiveZone.polygon,
            JsonObject().apply {
                addProperty("discount", rtvIncentiveZone.discount?.description)
            },
            rtvIncentiveZone.id.toString()
        )
    }

    /**
     * Has the same id and discount property as the polygon feature, but uses the zone's centroid
     * geometry.
     */
    private fun toCentroidFeature(rtvIncentiveZone: IncentiveZone): Feature {
        return Feature.fromGeometry(
            rtvIncentiveZone.centroid,
            JsonObject().apply {
                addProperty("discount", rtvIncentiveZone.discount?.description)
            },
            rtvIncentiveZone.id.toString()
        )
    }

    private fun toFeaturesStateObservable(source: Observable<ZoneIncentiveState>): Observable<IncentiveZoneFeaturesState> {
        return source.map { zonesState ->
            when (zonesState) {
                is ZoneIncentiveState.Loaded -> {
                    // Both collections follow the zone list order, so the nth polygon and the nth
                    // centroid belong to the same zone. An empty zone list yields two empty
                    // collections.
                    val polygonCollection = FeatureCollection.fromFeatures(zonesState.zones.map { rtvIncentiveZone ->
                        toPolygonFeature(
                            rtvIncentiveZone
                        )
                    })
                    val centroidCollection = FeatureCollection.fromFeatures(zonesState.zones.map { rtvIncentiveZone ->
                        toCentroidFeature(
                            rtvIncentiveZone
                        )
                    })
                    IncentiveZoneFeaturesState.Loaded(IncentiveZoneFeatures(polygonCollection, centroidCollection))
                }
                // Unavailable maps to Idle and Empty maps to Loading; neither state carries
                // features.
                ZoneIncentiveState.Unavailable -> IncentiveZoneFeaturesState.Idle
                ZoneIncentiveState.Empty -> IncentiveZoneFeaturesState.Loading
            }
        }
    }

    /**
     * Only wraps the mapped stream. Since nothing here shares it, the mapping runs again for each
     * subscriber.
     */
    fun ZoneIncentiveData.toMapboxData(): IncentiveZoneData {
        return IncentiveZoneData(
            toFeaturesStateObservable(incentiveZonesState)
        )
    }
}
