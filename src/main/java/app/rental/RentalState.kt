/*
 * Four stateless objects cover the non-rental states, and three data classes each carry an id plus
 * systemId and compare by value; because the class is sealed, a when over it can be exhaustive.
 */
package app.rental

/**
 * Subject passed to a [RentalActionHandler].
 */
sealed class RentalState {
    object Loading : RentalState()
    object Error : RentalState()
    object Offline : RentalState()
    object Closed : RentalState()

    data class ActiveRental(val rentalId: String, val systemId: String) : RentalState()
    data class ActiveReservation(val reservationId: String, val systemId: String) : RentalState()
    data class PastRental(val tripId: String, val systemId: String) : RentalState()
}
