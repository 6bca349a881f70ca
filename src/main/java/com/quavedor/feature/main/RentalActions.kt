/*
 * Defines the rental events that MainActivity reads from presenter.rentalStates; only RentalError
 * carries a throwable, and it may be null.
 */
package com.quavedor.feature.main

import app.checkout.ActivityController

class RentalActions(private val activityController: ActivityController) {

    sealed class RentalEvent {
        object Idle : RentalEvent()
        object Done : RentalEvent()
        data class RentalError(var throwable: Throwable? = null) : RentalEvent() {
            override fun toString(): String = "Error(throwable=$throwable)"
        }
    }
}
