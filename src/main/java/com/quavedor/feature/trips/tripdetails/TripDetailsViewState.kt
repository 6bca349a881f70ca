/*
 * Immutable screen state produced by the presenter's reducer; every field starts null and progress
 * starts IDLE until loading begins.
 */
package com.quavedor.feature.trips.tripdetails

import com.quavedor.feature.trips.Trip

data class TripDetailsViewState(
    val basicTripInfo: Trip? = null,
    val detailedTripInfo: TripDetailsWithAddresses? = null,
    val customerServicePhoneNumber: String? = null,
    val progressState: LoadingState = LoadingState.IDLE
) {
    enum class LoadingState { IN_PROGRESS, ERROR, IDLE }
}
