/*
 * Pairs the reservation state with the selected hub's state; both are optional.
 */
package com.quavedor.feature.map.rental.views.hubselected

import app.checkout.ReservationState

data class HubViewState(
    val reservationState: ReservationState? = null,
    val hubState: HubSelectedState? = null
)
