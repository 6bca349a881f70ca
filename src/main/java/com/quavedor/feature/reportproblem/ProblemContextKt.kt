/*
 * Maps the help screen state onto a report context: with no rental the result is null, otherwise
 * the matching id and system id are carried over.
 */
package com.quavedor.feature.reportproblem

import com.quavedor.feature.help.HelpState

internal fun HelpState.toProblemContext(): ProblemContext? = when (this) {
    HelpState.NoRental -> null
    is HelpState.RentalInProgress -> ProblemContext.Rental(currentRental.id, currentRental.systemId)
    is HelpState.ReservationInProgress -> ProblemContext.Reservation(reservationId, systemId)
    is HelpState.FinishedRental -> ProblemContext.Trip(lastTrip.id, lastTrip.systemId)
}
