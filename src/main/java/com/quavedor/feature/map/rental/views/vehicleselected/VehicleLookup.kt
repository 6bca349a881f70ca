/*
 * Finds one vehicle's conditions in a selection: a single result matches only on an equal id, a
 * hub result gives its first match, and failure or empty give null.
 */
package com.quavedor.feature.map.rental.views.vehicleselected

import f.c.t0.vehicle.model.VehicleConditions

fun VehicleSelection.findVehicleConditions(vehicleId: String): VehicleConditions? {
    return when(this) {
        VehicleSelection.Failure -> null
        VehicleSelection.Empty -> null

        is VehicleSelection.SelectedVehicleResult -> {
            if(vehicleConditions.vehicleId == vehicleId) vehicleConditions
            else null
        }

        is VehicleSelection.SelectedHubResult -> list.firstOrNull { it.vehicleId == vehicleId }
    }
}
