package com.quavedor.feature.map.rental.views.loading

import app.checkout.RentalActivity
import i.b.g0.k_2

internal object TransitionStateMapper : k_2<RentalActivity, LoadingState> {
    /**
     * Any activity that reports isTransitioning() shows the overlay, and every other activity
     * hides it.
     */
    override fun apply(it: RentalActivity): LoadingState = when (it.isTransitioning()) {
        true -> LoadingState.Transitioning(it)
        false -> LoadingState.Idle
    }
}
