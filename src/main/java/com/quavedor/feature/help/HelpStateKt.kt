/*
 * Maps a possibly null help state to the map's rental state; only active rentals and reservations
 * keep their ids.
 */
package com.quavedor.feature.help

import app.rental.RentalState

internal fun HelpState?.toMapState(): RentalState {
    return when (this) {
        is HelpState.RentalInProgress -> {
            RentalState.ActiveRental(currentRental.id, currentRental.systemId)
        }
        is HelpState.ReservationInProgress -> RentalState.ActiveReservation(reservationId, systemId)
        // Null counts as closed.
        HelpState.NoRental, is HelpState.FinishedRental, null -> RentalState.Closed
    }
}
