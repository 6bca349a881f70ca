/*
 * Wraps a minimal vehicle for a hub's list, adding model, incentive, pricing, licence plate, range
 * and a details-load error. Every VehicleMinimal member is delegated to the wrapped vehicle, so
 * swapping it through withVehicle changes what those members return. The secondary constructor
 * builds the first state, with plate and range unavailable and no error. withVehicle later copies
 * it once the full vehicle arrives, keeping model, incentive and pricing.
 */
package com.quavedor.feature.map.rental.views.hubselected

import app.incentives.model.Incentive
import app.rental.config.VehicleModel
import f.c.t0.vehicle.model.Vehicle
import f.c.t0.vehicle.model.VehicleExtended
import f.c.t0.vehicle.model.VehicleMinimal
import com.quavedor.common.SingleEvent
import com.quavedor.feature.map.rental.view.Pricing
import com.quavedor.feature.map.rental.view.Option as ValueState
import com.quavedor.licenseplate.LicensePlate

data class HubVehicle(
    val systemId: String,
    private val minimalVehicle: VehicleMinimal,
    override val vehicleModel: VehicleModel?,
    override val incentive: Incentive.VehicleIncentive?,
    val pricing: Pricing?,
    val licensePlate: ValueState<LicensePlate>,
    val rangeInMeters: ValueState<Int>,
    val detailsLoadError: SingleEvent<Throwable>?
) : VehicleExtended, VehicleMinimal by minimalVehicle {

    constructor(
        systemId: String,
        vehicle: VehicleExtended,
        pricing: Pricing? = null
    ) : this(
        systemId,
        vehicle,
        vehicle.vehicleModel,
        vehicle.incentive,
        pricing,
        ValueState.VehicleUnavailableState,
        ValueState.VehicleUnavailableState,
        null
    )

    // Replaces the minimal vehicle with the full one and fills in its details.
    fun withVehicle(vehicle: Vehicle) = copy(
        minimalVehicle = vehicle,
        licensePlate = ValueState.of(vehicle.toLicensePlate()),
        rangeInMeters = ValueState.of(vehicle.rangeInMeters)
    )
}
