package com.quavedor.feature.map.rental.views.reservation.directcheckin

import app.checkout.ActivityController
import app.checkout.RentalActivity.VehicleSelected

/**
 * Allows to retrieve the current selected system.
 */
class CurrentSelectionSystemProvider(private val activityController: ActivityController) {
    /**
     * Null when the current activity is not VehicleSelected or when its from value is null;
     * otherwise the id of from.
     */
    fun selectedSystemId() =
        (activityController.currentActivity as? VehicleSelected)?.from?.id
}
