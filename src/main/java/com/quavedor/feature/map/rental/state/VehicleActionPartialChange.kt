/*
 * The single steps that RentalActionController emits and RentalActionStore folds into state. Error
 * carries a VehicleActionError, and NetworkError covers every other failure.
 */
package com.quavedor.feature.map.rental.state

import app.di.settings.VehicleActionError

sealed class VehicleActionPartialChange {
    object Success : VehicleActionPartialChange()
    data class Error(val vehicleActionError: VehicleActionError) : VehicleActionPartialChange()
    object InProgress : VehicleActionPartialChange()
    object NetworkError : VehicleActionPartialChange()
    object Reset: VehicleActionPartialChange()
}
