/*
 * Turns the map controller's reactive state into Mapbox GeoJSON streams for the map view, with one
 * output shape for each mode: browsing, approaching and riding. toMapboxControllerData matches the
 * incoming MapControllerData case. It then maps that case's system, hub and vehicle observables
 * into Feature or FeatureCollection streams, using the private builders here and the Hub and
 * vehicle extensions. Many of these streams pass through replayingShare, so subscribers share one
 * upstream subscription and a late subscriber receives the latest emission. The Android context is
 * used only to choose the language of system labels.
 */
package com.quavedor.feature.map.state

import android.content.Context
import app.rental.config.RentalSystem
import f.c.t0.vehicle.model.VehicleExtended
import com.quavedor.common.Optional
import com.quavedor.common.filterSomeObservable
import com.quavedor.common.getCurrentLanguage
import com.quavedor.common.largeMarkerIdentifier
import com.quavedor.common.toOptional
import com.quavedor.data.hub.model.Hub
import com.quavedor.feature.map.layers.marker.icon.getSystemIcon
import com.quavedor.feature.map.layers.marker.image.imageName
import com.quavedor.feature.map.layers.symbol.StyledTextLayer
import com.google.gson.JsonObject
import com.jakewharton.rx.replayingShare
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import io.reactivex.Observable

class MapboxDataMapper(private val appContext: Context) {

    /**
     * Each mode calls this with its currentSystem. A None system passes straight through as None,
     * and a present system is reduced to its inverted-geofence feature.
     */
    private fun toPolygonFeatures(observable: Observable<Optional<RentalSystem>>): Observable<Optional<Feature>> {
        val polygonFeatures = observable.map { optional ->
            when (optional) {
                is Optional.Some -> {
                    optional.value.toPolygonFeature().toOptional()
                }
                Optional.None -> Optional.None
            }
        }

        return polygonFeatures.replayingShare()
    }

    /**
     * hasIncentive comes from the vehicles map, and no price is passed, so only vehicle incentives
     * decide each hub's marker mode. For example, a hub with three vehicles, one of which carries
     * an incentive, yields vehicles_count 3 and marker_mode Incentive. A null vehicle map yields
     * no vehicles_count and Normal mode.
     */
    private fun toHubFeatureCollection(hubs: Observable<Map<Hub, Map<String, VehicleExtended>?>>): Observable<FeatureCollection> {
        val observable = hubs.map { hubMap ->
            hubMap.map { (hub, vehicles) ->
                hub.toMapboxPoint(vehicles?.size, vehicles.hasIncentive(), null)
            }
        }
        return observable.map { FeatureCollection.fromFeatures(it) }.replayingShare()
    }

    internal fun MapControllerData.toMapboxControllerData(): MapViewData {
        return when (this) {
            is MapControllerData.BrowsingViewData -> {
                // Browsing maps every system in each emitted list to a point. Approaching and
                // riding show only the current system.
                val systems = systems.map {
                    it.map { item -> item.toPointFeature() }
                }
                    .map {
                        FeatureCollection.fromFeatures(it)
                    }.replayingShare()

                val polygonsFeatures = toPolygonFeatures(this.currentSystem)
                val hubs = toHubFeatureCollection(hubAnnotations)
                // Each emitted vehicle map becomes a list of point features, wrapped in Optional
                // and filtered to Some values before the collection is built.
                val vehicles = vehicleAnnotations.map { vehicleExtendedMap ->
                    vehicleExtendedMap.values.map {
                        it.toMapboxPoint()
                    }.toOptional()
                }.filterSomeObservable().map { FeatureCollection.fromFeatures(it) }.replayingShare()
                val selection = selection
                // When incentiveZoneData is null, the browsing data carries null incentive zones.
                val incentiveData =
                    with(IncentiveZoneFeatureMapper) { incentiveZoneData?.toMapboxData() }

                MapViewData.BrowsingData(
                    systems,
                    polygonsFeatures,
                    hubs,
                    vehicles,
                    selection,
                    incentiveData
                )
            }
            is MapControllerData.ApproachingMapControllerData -> {
                // A missing system still produces an emission, an empty FeatureCollection, instead
                // of producing nothing. This stream is not passed through replayingShare.
                val systems =
                    currentSystem.map {
                        when(it){
                            is Optional.Some -> it.value.toPointFeature().toOptional()
                            Optional.None -> Optional.None
                        }
                    }.map {
                        when(it){
                            is Optional.Some -> FeatureCollection.fromFeature(it.value)
                            Optional.None -> FeatureCollection.fromFeatures(listOf())
                        }
                    }
                val polygonsFeatures = toPolygonFeatures(this.currentSystem)
                // HubIncentiveMapper builds the hub region data, which stays null when hubData is
                // null.
                val hubsRegion =
                    with(HubIncentiveMapper) { hubData?.toMapboxData() }


                // The single vehicle being approached becomes one point feature, and that stream
                // is shared.
                val vehicleSelection = vehicle.map {
                    it.toMapboxPoint()
                }.replayingShare()

                val route = route
                val incentiveZones =
                    with(IncentiveZoneFeatureMapper) { incentiveZoneData?.toMapboxData() }

                MapViewData.ApproachingData(
                    systems,
                    polygonsFeatures,
                    hubsRegion,
                    vehicleSelection,
                    route,
                    incentiveZones
                )
            }
            is MapControllerData.RidingMapControllerData -> {
                // Works the same as the approaching case: one point for the current system, or an
                // empty collection when there is none.
                val systems =
                    currentSystem.map {
                        when(it){
                            is Optional.Some -> it.value.toPointFeature().toOptional()
                            Optional.None -> Optional.None
                        }
                    }.map {
                        when(it){
                            is Optional.Some -> FeatureCollection.fromFeature(it.value)
                            Optional.None -> FeatureCollection.fromFeatures(listOf())
                        }
                    }
                val polygonsFeatures = toPolygonFeatures(this.currentSystem)
                val hubs =
                    with(HubIncentiveMapper) { hubData?.toMapboxData() }

                // Riding emits only the vehicle's large marker identifier rather than a point
                // feature.
                val vehicleSelection = vehicle.map { item ->
                    item.largeMarkerIdentifier()
                }.replayingShare()
                val incentiveZones =
                    with(IncentiveZoneFeatureMapper) { incentiveZoneData?.toMapboxData() }

                MapViewData.RidingData(
                    systems,
                    polygonsFeatures,
                    hubs,
                    vehicleSelection,
                    incentiveZones
                )
            }
        }
    }

    /**
     * Places the point at the system's center and uses the system id as the feature id. The
     * properties hold the icon image name, derived from the id, and the system name localized to
     * the app's current language.
     */
    private fun RentalSystem.toPointFeature(): Feature {
        val centerPoint = centerPoint
        val jsonObject = JsonObject()
        jsonObject.addProperty(
            "system-image",
            getSystemIcon().imageName(id)
        )

        jsonObject.addProperty(
            StyledTextLayer.TextStyle.SYSTEM.textParam,
            getLocalizedName(appContext.getCurrentLanguage())
        )
        return Feature.fromGeometry(centerPoint, jsonObject, id)
    }

    /**
     * Returns null when the system has no inverted geofence. The resulting feature carries
     * geometry only, with no properties or id.
     */
    private fun RentalSystem.toPolygonFeature(): Feature? {
        val invertedGeofence = invertedGeofence
        return invertedGeofence?.let { Feature.fromGeometry(it) }
    }
}
