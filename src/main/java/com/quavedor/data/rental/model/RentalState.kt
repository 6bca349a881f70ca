/*
 * Holds exactly one of three states: idle with no data, a rental with its status, or a reservation
 * with its status.
 */
package com.quavedor.data.rental.model

import app.rental2.RentalStatus
import app.rental2.ReservationStatus

sealed class RentalState {
    object Idle : RentalState()

    data class Rental(
        val status: RentalStatus
    ) : RentalState()

    data class Reservation(
        val status: ReservationStatus
    ) : RentalState()
}
