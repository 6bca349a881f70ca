/*
 * Models the help screen's rental situation: an active rental, a reservation with an optional
 * vehicle position, a finished trip, or nothing.
 */
package com.quavedor.feature.help

import com.quavedor.feature.trips.Trip
import com.mapbox.geojson.Point

sealed class HelpState {
    data class RentalInProgress(val currentRental: CurrentRental) : HelpState()

    data class ReservationInProgress(
        val reservationId: String,
        val systemId: String,
        val vehiclePosition: Point?
    ) : HelpState()

    data class FinishedRental(val lastTrip: Trip) : HelpState()
    object NoRental : HelpState()
}
