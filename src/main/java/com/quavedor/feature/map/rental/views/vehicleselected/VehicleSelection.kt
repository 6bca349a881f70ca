/*
 * Outcomes of a vehicle lookup: nothing selected, a failed or pending lookup, one vehicle's
 * conditions, or a hub's list.
 */
package com.quavedor.feature.map.rental.views.vehicleselected

import f.c.t0.vehicle.model.VehicleConditions

sealed class VehicleSelection {
    object Empty : VehicleSelection()
    object Failure : VehicleSelection()
    data class SelectedVehicleResult(val vehicleConditions: VehicleConditions) : VehicleSelection()
    data class SelectedHubResult(val list: List<VehicleConditions>) : VehicleSelection()
}
