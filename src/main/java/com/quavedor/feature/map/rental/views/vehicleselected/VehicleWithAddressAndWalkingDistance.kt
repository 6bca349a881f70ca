/*
 * Wraps a minimal vehicle record together with the extra details shown for a selected vehicle on
 * the map, such as where it is, its walking route, pricing and a one-shot load error. All
 * VehicleMinimal members are delegated to the wrapped vehicle. The factory seeds an instance with
 * only what a VehicleExtended already carries.
 */
package com.quavedor.feature.map.rental.views.vehicleselected

import app.incentives.model.Incentive
import f.c.t0.vehicle.model.VehicleExtended
import f.c.t0.vehicle.model.VehicleMinimal
import com.quavedor.common.SingleEvent
import com.quavedor.feature.map.rental.view.Pricing
import com.quavedor.feature.map.rental.view.Option as VehicleState
import com.quavedor.licenseplate.LicensePlate
import com.mapbox.api.directions.v5.models.DirectionsRoute

data class VehicleWithAddressAndWalkingDistance(
    private val minimalVehicle: VehicleMinimal,
    val address: String?,
    val licensePlate: VehicleState<LicensePlate>,
    val rangeInMeters: VehicleState<Int>,
    val route: DirectionsRoute?,
    val drawableIdentifier: String?,
    val pricing: Pricing?,
    val incentive: Incentive.VehicleIncentive?,
    val detailsLoadError: SingleEvent<Throwable>? = null
) : VehicleMinimal by minimalVehicle {

    companion object {
        /**
         * Fields that still need loading start as null or VehicleUnavailableState, while the image
         * key and incentive come from the vehicle itself. The image key is null when the vehicle
         * has no model.
         */
        fun from(vehicle: VehicleExtended): VehicleWithAddressAndWalkingDistance =
            VehicleWithAddressAndWalkingDistance(
                minimalVehicle = vehicle,
                address = null,
                licensePlate = VehicleState.VehicleUnavailableState,
                rangeInMeters = VehicleState.VehicleUnavailableState,
                route = null,
                drawableIdentifier = vehicle.vehicleModel?.imageKey,
                pricing = null,
                incentive = vehicle.incentive,
                detailsLoadError = null
            )
    }
}
