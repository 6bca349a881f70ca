/*
 * Connects pausing to the rental action button base class: confirming calls pause() on the
 * ActivityController. isUserInputSelected returns true only while the activity is an ActiveRental
 * phase.
 */
package com.quavedor.feature.map.rental.views.rental.pauserental

import app.checkout.ActivityController
import app.checkout.RentalActivity
import com.quavedor.feature.map.confirmation.RentalActionButtonPresenter
import io.reactivex.Completable

class PauseRentalPresenter(
        activityController: ActivityController
): RentalActionButtonPresenter<Unit>(activityController) {

    override fun executeRentalAction(activityController: ActivityController, userInput: Unit): Completable =
            activityController.pause()

    override fun isUserInputSelected(activity: RentalActivity): Boolean =
            activity is RentalActivity.RentalPhase.ActiveRental
}
