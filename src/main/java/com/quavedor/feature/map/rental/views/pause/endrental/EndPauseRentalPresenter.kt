/*
 * Presenter behind the end-pause button. Running the action checks out the rental with the current
 * incentive result. The action is offered only for paused rentals, and only while the Mapbox flag
 * is on.
 */
package com.quavedor.feature.map.rental.views.pause.endrental

import app.checkout.ActivityController
import app.checkout.IncentiveZoneProvider
import app.checkout.RentalActivity
import app.config.map.BaseConfig
import com.quavedor.feature.map.confirmation.RentalActionButtonPresenter
import io.reactivex.Completable

class EndPauseRentalPresenter internal constructor(activityController: ActivityController,
                              private val checkoutTargetController: IncentiveZoneProvider,
                              private val flavorConfig: BaseConfig
) : RentalActionButtonPresenter<Unit>(activityController) {

    /**
     * The incentive result is read each time the action runs, so checkout uses the value at that
     * moment.
     */
    override fun executeRentalAction(activityController: ActivityController,
                                     userInput: Unit): Completable =
            activityController.checkoutRental(checkoutTargetController.getIncentiveResult())

    /**
     * Both conditions are required, so a paused rental with the Mapbox flag off yields false.
     */
    override fun isUserInputSelected(activity: RentalActivity): Boolean =
            flavorConfig.isMapboxEnabled && activity is RentalActivity.RentalPhase.PausedRental
}
