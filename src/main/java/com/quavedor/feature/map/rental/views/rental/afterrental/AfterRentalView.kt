/*
 * Contract between the after-rental presenter and its view: render a state and expose Done clicks.
 */
package com.quavedor.feature.map.rental.views.rental.afterrental

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface AfterRentalView : MvpView {

    fun renderViewState(viewState: AfterRentalViewState)

    fun getClicks(): Observable<Unit>
}
