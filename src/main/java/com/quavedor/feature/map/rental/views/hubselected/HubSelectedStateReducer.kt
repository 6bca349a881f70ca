/*
 * Merges presenter results into the view state. Clearing or replacing the hub state leaves
 * reservationState untouched, and a reservation touches only reservationState.
 */
package com.quavedor.feature.map.rental.views.hubselected

import io.reactivex.functions.BiFunction

internal object HubSelectedStateReducer : BiFunction<HubViewState, ReservationResult, HubViewState> {
    override fun apply(oldState: HubViewState, change: ReservationResult): HubViewState = when (change) {
        NoHubSelected -> oldState.copy(hubState = null)
        is HubSelectedState -> oldState.copy(hubState = change)
        is Reservation -> oldState.copy(reservationState = change.reservationState)
    }
}
