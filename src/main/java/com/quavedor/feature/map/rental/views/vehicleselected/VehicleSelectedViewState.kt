/*
 * Two sheet states: nothing selected, or one vehicle with its gathered details.
 */
package com.quavedor.feature.map.rental.views.vehicleselected

sealed class VehicleSelectedViewState {
    object Empty : VehicleSelectedViewState()

    data class Selected(val vehicle: VehicleWithAddressAndWalkingDistance) : VehicleSelectedViewState()
}
