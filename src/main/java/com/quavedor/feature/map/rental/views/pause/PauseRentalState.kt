/*
 * Pause sheet states: Resumed hides it, and Paused carries the details shown.
 */
package com.quavedor.feature.map.rental.views.pause

sealed class PauseRentalState {
    object Resumed : PauseRentalState()
    data class Paused(val details: PauseRentalVehicleDetails) : PauseRentalState()
}
