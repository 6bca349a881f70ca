/*
 * A reducer that computes the next VehicleActionState from the previous state and one partial
 * change.
 */
package com.quavedor.feature.map.rental.state

import com.quavedor.feature.map.rental.state.VehicleActionState.RentalActionStatus

class RentalActionStore() {

    fun reduce(
        oldState: VehicleActionState,
        partialChange: VehicleActionPartialChange
    ): VehicleActionState =
        when (partialChange) {
            // Success and InProgress build a fresh state, which also drops any error fields left
            // over from an earlier failure.
            VehicleActionPartialChange.Success -> VehicleActionState(actionState = RentalActionStatus.SUCCESS)
            is VehicleActionPartialChange.Error -> oldState.copy(
                actionState = RentalActionStatus.NONE,
                vehicleActionError = partialChange.vehicleActionError
            )
            VehicleActionPartialChange.NetworkError -> oldState.copy(
                actionState = RentalActionStatus.NONE,
                networkError = true
            )
            VehicleActionPartialChange.InProgress -> VehicleActionState(actionState = RentalActionStatus.IN_PROGRESS)
            // Reset clears both error fields and keeps the current status.
            VehicleActionPartialChange.Reset -> oldState.copy(
                vehicleActionError = null,
                networkError = false
            )
        }
}
