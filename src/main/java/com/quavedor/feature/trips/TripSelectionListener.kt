package com.quavedor.feature.trips

/**
 * Callback for classes that need to react on user selection a trip.
 */
fun interface TripSelectionListener {
    /**
     * Called with the trip the user picked; YourTripsContainerFragment opens its details screen.
     */
    fun onTripSelected(trip: Trip)
}
