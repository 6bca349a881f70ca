/*
 * Either Visible, which wraps the action state, or Hidden, which removes the button from layout.
 */
package com.quavedor.feature.map.rental.views.rental.rentalactionbutton

import com.quavedor.feature.map.rental.state.VehicleActionState

sealed class VehicleActionViewState {
    data class Visible(val vehicleActionState: VehicleActionState): VehicleActionViewState()
    object Hidden: VehicleActionViewState()
}
