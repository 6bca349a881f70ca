/*
 * Pairs one vehicle's details with its optional model, exposing both through VehicleMapItem.
 */
package com.quavedor.feature.map.state

import app.rental.config.VehicleModel
import f.c.t0.vehicle.model.SimpleVehicle

data class DetailedVehicleImpl constructor(
    override val vehicleDetails: SimpleVehicle,
    override val vehicleModel: VehicleModel?
) : VehicleMapItem
