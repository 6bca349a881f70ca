/*
 * Forwards each pause state emitted by the presenter to the view's renderState.
 */
package com.quavedor.feature.map.rental.views.pause

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

internal object PauseStateConsumer {
    fun accept(view: PauseRentalView, state: PauseRentalState) {
        view.renderState(state)
    }
}
