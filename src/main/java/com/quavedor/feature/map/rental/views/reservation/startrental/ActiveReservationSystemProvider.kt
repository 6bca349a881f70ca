/*
 * Reads the system id of the current reservation, and returns null unless the current activity is
 * a reservation state.
 */
package com.quavedor.feature.map.rental.views.reservation.startrental

import app.checkout.ActivityController
import app.checkout.RentalActivity

class ActiveReservationSystemProvider(private val activityController: ActivityController) {

    fun getSystemName(): String? {
        return (activityController.currentActivity as? RentalActivity.ReservationState)?.currentReservation?.systemId
    }

}
