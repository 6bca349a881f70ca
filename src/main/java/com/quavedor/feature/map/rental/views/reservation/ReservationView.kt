package com.quavedor.feature.map.rental.views.reservation

import com.hannesdorfmann.mosby3.l.f_2

/**
 * The presenter delivers every new view state through render.
 */
interface ReservationView : f_2 {
    fun render(viewState: ReservationViewState)
}
