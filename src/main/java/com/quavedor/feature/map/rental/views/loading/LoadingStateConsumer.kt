/*
 * Forwards each state emitted by the presenter to the view's renderState.
 */
package com.quavedor.feature.map.rental.views.loading

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

internal object LoadingStateConsumer {
    fun accept(view: LoadingView, state: LoadingState) {
        view.renderState(state)
    }
}
