package com.quavedor.feature.map.rental.views.honk

import com.quavedor.feature.map.vehicle.action.VehicleActionState

/**
 * Either hidden, or visible with the action state to show.
 */
internal sealed class VehicleActionVisibility {
    internal object Hidden : VehicleActionVisibility()
    internal data class Visible(val vehicleActionState: VehicleActionState) : VehicleActionVisibility()
}
