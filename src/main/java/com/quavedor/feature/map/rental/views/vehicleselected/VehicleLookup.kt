package com.quavedor.feature.map.rental.views.vehicleselected

import f.c.t0.vehicle.model.VehicleConditions

/**
 * Null when nothing is selected or no selected vehicle has this id; Multiple returns the first
 * match.
 */
fun VehicleSelection.conditionFor(vehicleId: String): VehicleConditions? {
    return when(this) {
        VehicleSelection.Unknown -> null
        VehicleSelection.Empty -> null

        is VehicleSelection.Single -> {
            if(vehicle.vehicleId == vehicleId) vehicle
            else null
        }

        is VehicleSelection.Multiple -> vehicles.firstOrNull { it.vehicleId == vehicleId }
    }
}
