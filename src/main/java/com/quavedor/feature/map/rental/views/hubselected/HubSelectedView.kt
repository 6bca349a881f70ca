/*
 * An MVP view contract that exposes reserve taps and dialog acceptance as observables and renders
 * HubViewState.
 */
package com.quavedor.feature.map.rental.views.hubselected

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface HubSelectedView : MvpView {
    val reserveActions: Observable<HubVehicle>
    fun render(result: HubViewState)
    val reservationDialogAccepted: Observable<Boolean>
}
