/*
 * The single callback through which the presenter pushes each rental view state.
 */
package com.quavedor.feature.map.rental.views.rental

import com.hannesdorfmann.mosby3.mvp.MvpView

internal interface RentalView : MvpView {
  fun renderState(viewState: RentalViewState)
}
