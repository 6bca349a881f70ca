/*
 * Sealed set of trip-details updates: basic trip, detailed trip with addresses, formatted support
 * phone number, or the data-less Unavailable and Unknown outcomes.
 */
package com.quavedor.feature.trips.tripdetails

import com.quavedor.feature.trips.Trip
import com.quavedor.feature.trips.tripdetails.TripDetailsWithAddresses as TripDetails

sealed class TripDetailsUpdate {

    data class TripBasicInfoAvailable(val trip: Trip) : TripDetailsUpdate()

    data class TripDetailsAvailable(val tripDetails: TripDetails) : TripDetailsUpdate()

    data class SystemPhoneNumberAvailable(val formattedPhoneNumber: String) : TripDetailsUpdate()

    object Unavailable : TripDetailsUpdate()

    object Unknown : TripDetailsUpdate()
}
