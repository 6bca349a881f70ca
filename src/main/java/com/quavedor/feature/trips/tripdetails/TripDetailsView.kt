/*
 * Contract the presenter binds to: events trigger reloads, and render shows each state.
 */
package com.quavedor.feature.trips.tripdetails

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface TripDetailsView : MvpView {
    val events: Observable<Unit>
    fun render(viewState: TripDetailsViewState)
}
