/*
 * Models what the map shows in three modes (browsing, riding and approaching) as a sealed
 * hierarchy, so a `when` over it must handle every case. Each variant pairs Rx streams, which the
 * map subscribes to for live values, with fixed values such as hub and incentive-zone data and the
 * starting camera target.
 */
package com.quavedor.feature.map.state

import com.quavedor.common.Optional
import com.quavedor.data.hub.model.Hub
import com.quavedor.feature.map.CameraRequest
import com.quavedor.feature.map.di.rental.HubSnapshot
import com.quavedor.feature.map.di.rental.ZoneIncentiveData
import com.mapbox.mapboxsdk.geometry.LatLng
import f.c.t0.vehicle.model.VehicleExtended
import app.rental.config.RentalSystem
import io.reactivex.Observable

/**
 * Mapping front end for MapController: everything the map renders for the current state.
 */
internal sealed class MapControllerData {
    /**
     * Wrapped in Optional because RxJava 2 streams cannot emit null, so "no system" is sent as an
     * empty value.
     */
    abstract val currentSystem: Observable<Optional<RentalSystem>>

    abstract val incentiveZoneData: ZoneIncentiveData?
    abstract val initialCameraTarget: CameraRequest
    /**
     * Called on demand, so each call can compute a fresh target. The base type allows null, and
     * the riding and approaching variants narrow it to a non-null result.
     */
    abstract val cameraCenterFunction: () -> CameraRequest?

    data class BrowsingViewData(
        val systems: Observable<List<RentalSystem>>,
        override val currentSystem: Observable<Optional<RentalSystem>>,
        val vehicleAnnotations: Observable<Map<String, VehicleExtended>>,
        val hubAnnotations: Observable<Map<Hub, Map<String, VehicleExtended>?>>,
        val selection: Observable<MapFocus>,
        override val incentiveZoneData: ZoneIncentiveData?,
        override val initialCameraTarget: CameraRequest,
        override val cameraCenterFunction: () -> CameraRequest?
    ) : MapControllerData()

    data class RidingMapControllerData(
        val vehicle: Observable<VehicleMapItem>,
        override val currentSystem: Observable<Optional<RentalSystem>>,
        val hubData: HubSnapshot?,
        override val incentiveZoneData: ZoneIncentiveData?,
        override val initialCameraTarget: CameraRequest,
        override val cameraCenterFunction: () -> CameraRequest
    ) : MapControllerData()

    /**
     * Differs from the riding variant only by the route stream of LatLng points.
     */
    data class ApproachingMapControllerData(
        val vehicle: Observable<VehicleMapItem>,
        val route: Observable<List<LatLng>>,
        override val currentSystem: Observable<Optional<RentalSystem>>,
        val hubData: HubSnapshot?,
        override val incentiveZoneData: ZoneIncentiveData?,
        override val initialCameraTarget: CameraRequest,
        override val cameraCenterFunction: () -> CameraRequest
    ) : MapControllerData()
}
