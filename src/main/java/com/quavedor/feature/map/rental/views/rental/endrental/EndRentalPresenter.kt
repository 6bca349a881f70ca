/*
 * Presenter for the end-rental button. It checks out the active rental using the incentive result
 * read at click time, and reports user input as selected only in the ActiveRental phase with
 * Mapbox enabled.
 */
package com.quavedor.feature.map.rental.views.rental.endrental

import app.checkout.ActivityController
import app.checkout.IncentiveZoneProvider
import app.checkout.RentalActivity
import app.config.map.BaseConfig
import com.quavedor.feature.map.confirmation.RentalActionButtonPresenter
import io.reactivex.Completable

class EndRentalPresenter internal constructor(
    activityController: ActivityController,
    private val checkoutTargetController: IncentiveZoneProvider,
    private val flavorConfig: BaseConfig
) : RentalActionButtonPresenter<Unit>(activityController) {

    /**
     * The incentive result is read each time the action runs, not when the presenter is created.
     * Unit means the action needs no user choice.
     */
    override fun executeRentalAction(activityController: ActivityController, userInput: Unit): Completable =
        activityController.checkout(checkoutTargetController.getIncentiveResult())

    /**
     * For example, with isMapboxEnabled false this returns false in every phase.
     */
    override fun isUserInputSelected(activity: RentalActivity): Boolean {
        return flavorConfig.isMapboxEnabled && activity is RentalActivity.RentalPhase.ActiveRental
    }
}
