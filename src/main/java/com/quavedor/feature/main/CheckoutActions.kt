/*
 * Defines the checkout command results that MainActivity reads from presenter.rentalEndStates;
 * only a Failure makes it render an error.
 */
package com.quavedor.feature.main

import app.checkout.ActivityController
import app.checkout.CheckoutLocationProvider

class CheckoutActions(private val activityController: ActivityController,
                      private val checkoutLocationProvider: CheckoutLocationProvider) {

    sealed class CommandResult {
        object Pending : CommandResult()
        object Completed : CommandResult()
        /**
         * The throwable defaults to null and can be reassigned.
         */
        data class Failure(var throwable: Throwable? = null) : CommandResult() {
            override fun toString(): String = "Error(throwable=$throwable)"
        }


    }
}
