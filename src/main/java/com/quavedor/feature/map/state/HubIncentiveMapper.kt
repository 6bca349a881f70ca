/*
 * Turns a hub snapshot's stream of hubs keyed by id into a stream of Mapbox feature collections,
 * with one point feature per hub carrying that hub's incentive data. The stream is passed through
 * replayingShare before being wrapped in HubIncentiveMapboxData.
 */
package com.quavedor.feature.map.state

import app.rx.replay.replayingShare
import com.quavedor.feature.map.di.rental.HubSnapshot
import com.quavedor.feature.map.di.rental.HubWithIncentive
import com.mapbox.geojson.FeatureCollection
import io.reactivex.Observable

object HubIncentiveMapper {

    private fun toFeatureCollection(source: Observable<Map<Long, HubWithIncentive>>): Observable<FeatureCollection> {
        return source.map { hubsWithIncentives ->
            hubsWithIncentives.map { (_, rtvData) ->
                rtvData.toMapboxPoint(
                    vehiclesCount = null,
                    hasIncentive = rtvData.incentive != null,
                    price = rtvData.incentive?.discount
                )
            }
        }
            .map { FeatureCollection.fromFeatures(it) }
            .replayingShare()
    }

    fun HubSnapshot.toMapboxData(): HubIncentiveMapboxData {
        return HubIncentiveMapboxData(toFeatureCollection(hubsById))
    }
}
