/*
 * Presenter for resuming a paused rental; the action itself calls resumeRental. Before that, a
 * proximity check runs against the vehicle position taken from the first rental activity. The
 * pre-action step yields Optional.None once that check completes.
 */
package com.quavedor.feature.map.rental.views.pause.resumerental

import app.checkout.ActivityController
import app.checkout.RentalActivity
import com.quavedor.common.Optional
import com.quavedor.common.geo.toLatLng
import com.quavedor.feature.map.confirmation.DialogContent
import com.quavedor.feature.map.confirmation.RentalActionButtonPresenter
import com.quavedor.feature.map.rental.context.LockedVehicleSharedLogic
import com.mapbox.mapboxsdk.geometry.LatLng
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function

class ResumeRentalPresenter(activityController: ActivityController,
                            private val lockedVehicleSharedViewLogic: LockedVehicleSharedLogic
) : RentalActionButtonPresenter<Unit>(activityController) {

    /**
     * Assumes the activity is a RentalPhase; any other type makes the cast throw, and RxJava turns
     * that into an error of the Single.
     */
    private object RentalEventCaster : Function<RentalActivity, RentalActivity.RentalPhase> {
        override fun apply(activity: RentalActivity): RentalActivity.RentalPhase =
                activity as RentalActivity.RentalPhase
    }

    /**
     * If the vehicle has no position, the !! assertion throws, which also surfaces as an error.
     */
    private object PositionExtractor : Function<RentalActivity.RentalPhase, LatLng> {
        override fun apply(activity: RentalActivity.RentalPhase): LatLng =
                activity.rental.vehicle.position!!.toLatLng()
    }

    override fun executeRentalAction(activityController: ActivityController,
                                     userInput: Unit): Completable =
            activityController.resumeRental()

    override fun isUserInputSelected(activity: RentalActivity): Boolean =
            activity is RentalActivity.RentalPhase.PausedRental

    /**
     * Takes only the first activity emitted; if the stream completes empty, firstOrError signals
     * NoSuchElementException.
     */
    private fun getVehicleLatLng(): Single<LatLng> =
            activityController.activityObservable.firstOrError()
                    .map(RentalEventCaster)
                    .map(PositionExtractor)

    /**
     * Because the Maybe is empty, a completed check always maps to Optional.None; an error from
     * the proximity check propagates instead.
     */
    override fun shouldShowPreActionMessage() : Single<Optional<DialogContent>> =
            lockedVehicleSharedViewLogic.checkVehicleProximity(getVehicleLatLng().toObservable()).andThen(io.reactivex.Maybe.empty<Optional<DialogContent>>())
                    .switchIfEmpty(Single.just<Optional<DialogContent>>(Optional.None))
}
