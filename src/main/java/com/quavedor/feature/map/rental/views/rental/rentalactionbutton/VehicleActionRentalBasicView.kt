/*
 * View contract that exposes button clicks as intents and renders each VehicleActionViewState.
 */
package com.quavedor.feature.map.rental.views.rental.rentalactionbutton

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface VehicleActionRentalBasicView: MvpView {

    val clicks: Observable<Unit>

    fun render(viewState: VehicleActionViewState)
}
