/*
 * Partial changes that the trip details presenter reduces into its view state; each subclass
 * updates only its own part of that state.
 */
package com.quavedor.feature.trips.tripdetails

import com.quavedor.feature.trips.Trip

sealed class TripDetailsPartialChange {
    object DetailsLoadingInProgress : TripDetailsPartialChange()
    object Unknown : TripDetailsPartialChange()
    data class PhoneNumberAvailable(val phoneNumber: String) : TripDetailsPartialChange()
    data class BasicInfoAvailable(val trip: Trip) : TripDetailsPartialChange()
    data class DetailsAvailable(val tripDetails: TripDetailsWithAddresses) : TripDetailsPartialChange()
}
