/*
 * Wraps each reservation state from the reservation flow so it can merge with hub results.
 */
package com.quavedor.feature.map.rental.views.hubselected

import io.reactivex.functions.Function

internal object ReservationResultMapper : Function<app.checkout.ReservationState, Reservation> {
    override fun apply(reservationResult: app.checkout.ReservationState): Reservation {
        return Reservation(reservationResult)
    }
}
