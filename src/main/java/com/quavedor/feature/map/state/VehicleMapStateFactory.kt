package com.quavedor.feature.map.state

import com.jakewharton.rx.replayingShare
import app.rental.config.VehicleModel
import app.di.location.RentalSystemStore
import f.c.t0.vehicle.model.SimpleVehicle
import com.quavedor.common.toOptional
import com.quavedor.feature.map.state.MapControllerData.RidingMapControllerData
import com.quavedor.feature.map.SheetPresentation
import com.quavedor.feature.map.CameraRequest
import com.quavedor.feature.map.di.rental.HubZoneRequester
import com.quavedor.feature.map.di.rental.ZoneIncentiveDataProvider
import io.reactivex.Observable

/**
 * Both providers are nullable. When one is absent, the map state gets no hub or zone-incentive
 * data from it.
 */
class VehicleMapStateFactory(
    private val systemsController: RentalSystemStore,
    private val hubZoneRequester: HubZoneRequester?,
    private val zoneMapController: ZoneIncentiveDataProvider?
) {

    /**
     * The same target serves as the initial camera target and as the re-centre function, so
     * re-centring always returns to following the user with the top sheet present.
     */
    private fun centerMap() = CameraRequest.FollowUserUntilMoved(SheetPresentation.TOP_SHEET_PRESENT)

    fun buildMapState(
        systemId: String,
        vehicle: SimpleVehicle,
        vehicleModel: VehicleModel?
    ): RidingMapControllerData {
        val detailedVehicle = Observable.just<VehicleMapItem>(DetailedVehicleImpl(vehicle, vehicleModel))

        val rentalSystem = systemsController.getSystemById(systemId).replayingShare()

        val hubSnapshot = hubZoneRequester?.requestDropOff(systemId, vehicle.id!!, true)

        // This is null when zoneMapController is absent. The vehicle id is wrapped in a one-item
        // stream because the provider takes a stream.
        val zoneIncentiveList = zoneMapController?.getZoneIncentiveData(
            Observable.just(vehicle.id.toOptional()),
            withNearbyZone = true
        )

        return RidingMapControllerData(
            vehicle = detailedVehicle,
            currentSystem = rentalSystem,
            hubData = hubSnapshot,
            incentiveZoneData = zoneIncentiveList,
            initialCameraTarget = centerMap(),
            cameraCenterFunction = ::centerMap
        )
    }
}
