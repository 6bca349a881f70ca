package com.quavedor.feature.map.rental.views.hubselected

import io.reactivex.functions.Function

/**
 * Wraps the checkout flow's reservation state so it can merge with hub results in one stream.
 */
internal object ReservationResultMapper : Function<app.core.checkout.flow.ReservationState, com.quavedor.feature.map.rental.views.hubselected.ReservationState> {
    override fun apply(reservationResult: app.core.checkout.flow.ReservationState): com.quavedor.feature.map.rental.views.hubselected.ReservationState {
        return com.quavedor.feature.map.rental.views.hubselected.ReservationState(reservationResult)
    }
}
