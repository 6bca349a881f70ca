/*
 * Holds the map's inputs for three modes (browsing, approaching a vehicle, riding) as a sealed
 * hierarchy. Each variant exposes RxJava streams for system points, the current system geofence
 * and hub annotations, plus nullable incentive zone data. Browsing takes hub annotations directly,
 * while approaching and riding derive them from optional hub data. The hand-written toString
 * overrides interpolate the Observable objects themselves, so they print stream references rather
 * than emitted values.
 */
package com.quavedor.feature.map.state

import com.quavedor.common.Optional
import com.quavedor.common.geo.FeatureCollections
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.geometry.LatLng
import io.reactivex.Observable

/**
 * Sealed, so a when over MapViewData can be exhaustive across BrowsingData, ApproachingData and
 * RidingData.
 */
sealed class MapViewData {
    abstract val systemPoints: Observable<FeatureCollection>
    abstract val currentSystemGeofence: Observable<Optional<Feature>>
    abstract val hubAnnotations: Observable<FeatureCollection>
    /**
     * Nullable in every variant; each constructor passes it through unchanged.
     */
    abstract val incentiveZonesMapboxData: IncentiveZoneData?

    data class BrowsingData(
        override val systemPoints: Observable<FeatureCollection>,
        override val currentSystemGeofence: Observable<Optional<Feature>>,
        override val hubAnnotations: Observable<FeatureCollection>,
        val vehicleAnnotations: Observable<FeatureCollection>,
        val selection: Observable<MapFocus>,
        override val incentiveZonesMapboxData: IncentiveZoneData?
    ) : MapViewData() {

        // Replaces the generated data class toString and labels itself BrowsingViewData rather
        // than BrowsingData.
        override fun toString(): String {
            return "BrowsingViewData(" +
                    "systemPoints=$systemPoints, " +
                    "currentSystemGeofence=$currentSystemGeofence, " +
                    "hubAnnotations=$hubAnnotations, " +
                    "vehicleAnnotations=$vehicleAnnotations, " +
                    "selection=$selection, " +
                    "incentiveZonesMapboxData=$incentiveZonesMapboxData" +
                    ")"
        }
    }

    /**
     * hubAnnotations is declared in the body, not the constructor, so equals, hashCode and copy
     * ignore it; copy with a new hubData rebuilds it from that hubData.
     */
    data class ApproachingData(
        override val systemPoints: Observable<FeatureCollection>,
        override val currentSystemGeofence: Observable<Optional<Feature>>,
        val hubData: HubIncentiveMapboxData?,
        val vehicle: Observable<Feature>,
        val route: Observable<List<LatLng>>,
        override val incentiveZonesMapboxData: IncentiveZoneData?
    ) : MapViewData() {
        // Falls back to an empty collection when there is no hub data
        override val hubAnnotations: Observable<FeatureCollection> =
            hubData?.hubAnnotations ?: Observable.just(FeatureCollections.emptyCollection)

        /**
         * Prints hubData but not the derived hubAnnotations, under the label
         * ApproachingMapControllerData.
         */
        override fun toString(): String {
            return "ApproachingMapControllerData(" +
                    "systemPoints=$systemPoints, " +
                    "currentSystemGeofence=$currentSystemGeofence, " +
                    "hubData=$hubData, " +
                    "vehicle=$vehicle, " +
                    "route=$route, " +
                    "incentiveZonesMapboxData=$incentiveZonesMapboxData" +
                    ")"
        }
    }

    /**
     * Like ApproachingData but with no route, and the vehicle appears only as a stream of marker
     * identifier strings instead of a Feature stream.
     */
    data class RidingData(
        override val systemPoints: Observable<FeatureCollection>,
        override val currentSystemGeofence: Observable<Optional<Feature>>,
        val hubData: HubIncentiveMapboxData?,
        val vehicleLargeMarkerIdentifier: Observable<String>,
        override val incentiveZonesMapboxData: IncentiveZoneData?
    ) : MapViewData() {
        // Falls back to an empty collection when there is no hub data
        override val hubAnnotations: Observable<FeatureCollection> =
            hubData?.hubAnnotations ?: Observable.just(FeatureCollections.emptyCollection)

        /**
         * Labels itself RidingMapControllerData and leaves out hubAnnotations, which hubData
         * already determines.
         */
        override fun toString(): String {
            return "RidingMapControllerData(" +
                    "systemPoints=$systemPoints, " +
                    "currentSystemGeofence=$currentSystemGeofence, " +
                    "hubData=$hubData, " +
                    "vehicleLargeMarkerIdentifier=$vehicleLargeMarkerIdentifier, " +
                    "incentiveZonesMapboxData=$incentiveZonesMapboxData" +
                    ")"
        }
    }
}
