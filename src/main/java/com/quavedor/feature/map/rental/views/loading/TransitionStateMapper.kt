/*
 * Maps a rental activity to a loading state. The result is Transitioning wrapping the activity
 * when isTransitioning() is true, and Idle otherwise.
 */
package com.quavedor.feature.map.rental.views.loading

import app.checkout.RentalActivity
import io.reactivex.functions.Function

internal object TransitionStateMapper : Function<RentalActivity, LoadingState> {
    override fun apply(it: RentalActivity): LoadingState = when (it.isTransitioning()) {
        true -> LoadingState.Transitioning(it)
        false -> LoadingState.Idle
    }
}
