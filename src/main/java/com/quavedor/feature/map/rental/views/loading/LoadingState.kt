/*
 * The two loading states: Idle, or Transitioning with the activity in progress.
 */
package com.quavedor.feature.map.rental.views.loading

import app.checkout.RentalActivity

sealed class LoadingState {
    object Idle: LoadingState()
    data class Transitioning(
        val transitionActivity: RentalActivity
    ) : LoadingState()
}
