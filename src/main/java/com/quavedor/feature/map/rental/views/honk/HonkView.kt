/*
 * Contract between HonkPresenter and HonkButton, made of a click intent stream and a state render
 * call.
 */
package com.quavedor.feature.map.rental.views.honk

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface HonkView : MvpView {
    fun getViewClicks(): Observable<Unit>

    fun renderViewState(viewState: VehicleActionVisibility)
}
