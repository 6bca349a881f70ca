/*
 * A reservation result wrapping a reservation state, which may be null.
 */
package com.quavedor.feature.map.rental.views.hubselected

import app.checkout.ReservationState as RvReservationState

data class Reservation(val reservationState: RvReservationState?) : ReservationResult()
