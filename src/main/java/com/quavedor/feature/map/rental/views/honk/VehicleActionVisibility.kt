/*
 * Models whether a vehicle action is hidden or shown, carrying its VehicleActionState when shown.
 */
package com.quavedor.feature.map.rental.views.honk

import com.quavedor.feature.map.rental.state.VehicleActionState

sealed class VehicleActionVisibility {
    object Hidden : VehicleActionVisibility()
    data class Visible(val vehicleActionState: VehicleActionState) : VehicleActionVisibility()
}
