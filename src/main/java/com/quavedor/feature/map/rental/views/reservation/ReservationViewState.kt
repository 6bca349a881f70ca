/*
 * The two states the sheet renders: Reserved with details, or Hidden.
 */
package com.quavedor.feature.map.rental.views.reservation

sealed class ReservationViewState {
    data class Reserved(val reservation: ReservationDetails) : ReservationViewState()
    object Hidden : ReservationViewState()
}
