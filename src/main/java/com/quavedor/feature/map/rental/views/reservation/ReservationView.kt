package com.quavedor.feature.map.rental.views.reservation

import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * The presenter delivers every new view state through render.
 */
interface ReservationView : MvpView {
    fun render(viewState: ReservationViewState)
}
