/*
 * Contract the presenter drives; every new view state arrives through render.
 */
package com.quavedor.feature.map.rental.views.vehicleselected

import com.hannesdorfmann.mosby3.mvp.MvpView

interface VehicleSelectedView : MvpView {
    fun render(state: VehicleSelectedViewState)
}
