package com.quavedor.feature.map.rental.views.pause

/**
 * Paused carries vehicle details; Resumed carries none, so it is a single object.
 */
sealed class PauseRentalState {
    object Resumed : PauseRentalState()
    data class Paused(val pauseRentalVehicleDetails: PauseRentalVehicleDetails) : PauseRentalState()
}
