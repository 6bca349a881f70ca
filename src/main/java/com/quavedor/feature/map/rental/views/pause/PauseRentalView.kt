/*
 * View contract through which the pause presenter delivers each PauseRentalState.
 */
package com.quavedor.feature.map.rental.views.pause

import com.hannesdorfmann.mosby3.mvp.MvpView

interface PauseRentalView : MvpView {
    fun renderState(state: PauseRentalState)
}
