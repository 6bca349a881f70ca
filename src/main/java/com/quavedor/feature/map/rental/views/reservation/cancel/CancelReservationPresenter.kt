/*
 * Presenter for the cancel button. It counts the user input as selected only while the activity is
 * an ActiveReservation, and it runs the action by calling cancelReservation on the
 * ActivityController.
 */
package com.quavedor.feature.map.rental.views.reservation.cancel

import app.checkout.ActivityController
import app.checkout.RentalActivity
import com.quavedor.feature.map.confirmation.RentalActionButtonPresenter
import javax.inject.Inject

class CancelReservationPresenter @Inject constructor(
    activityController: ActivityController
) : RentalActionButtonPresenter<Unit>(activityController) {


    override fun isUserInputSelected(activity: RentalActivity) = activity is RentalActivity.ReservationState.ActiveReservation

    override fun executeRentalAction(activityController: ActivityController, userInput: Unit)
            = activityController.cancelReservation()

}
