/*
 * The UI state for one vehicle action. Its defaults of NONE with no errors are the seed state for
 * scan.
 */
package com.quavedor.feature.map.rental.state

import app.di.settings.VehicleActionError

data class VehicleActionState(
    val actionState: RentalActionStatus = RentalActionStatus.NONE,
    val vehicleActionError: VehicleActionError? = null,
    val networkError: Boolean = false
) {
    enum class RentalActionStatus {
        IN_PROGRESS, SUCCESS, NONE
    }
}
