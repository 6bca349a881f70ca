/*
 * The start-rental presenter, built on RentalActionButtonPresenter. It counts an active
 * reservation as having input selected and checks vehicle proximity before the action. It then
 * starts the rental from the reservation. The vehicle position comes from the first activity the
 * controller emits, cast to a reservation state.
 */
package com.quavedor.feature.map.rental.views.reservation.startrental

import app.checkout.ActivityController
import app.checkout.RentalActivity
import app.checkout.StartRentalInput
import com.quavedor.common.Optional
import com.quavedor.common.geo.toLatLng
import com.quavedor.feature.map.rental.context.LockedVehicleSharedLogic
import com.quavedor.feature.map.confirmation.DialogContent
import com.quavedor.feature.map.confirmation.RentalActionButtonPresenter
import com.mapbox.mapboxsdk.geometry.LatLng
import io.reactivex.functions.Function
import io.reactivex.Single

class StartRentalPresenter(
        activityController: ActivityController,
        private val lockedVehicleSharedViewLogic: LockedVehicleSharedLogic
) : RentalActionButtonPresenter<StartRentalInput>(activityController) {

    override fun isUserInputSelected(activity: RentalActivity): Boolean =
            activity is RentalActivity.ReservationState.ActiveReservation

    /**
     * The proximity Completable is chained to an empty Maybe, so on success switchIfEmpty yields
     * Optional.None and no pre-action dialog appears. An error from the check fails the Single.
     */
    override fun shouldShowPreActionMessage(): Single<Optional<DialogContent>> =
            lockedVehicleSharedViewLogic.checkVehicleProximity(vehiclePosition.toObservable()).andThen(io.reactivex.Maybe.empty<Optional<DialogContent>>())
                    .switchIfEmpty(Single.just<Optional<DialogContent>>(Optional.None))

    override fun executeRentalAction(activityController: ActivityController, userInput: StartRentalInput): io.reactivex.Completable =
            activityController.startRentalFromReservation(userInput)

    /**
     * This is a getter, so each access builds a new Single over the first activity emission. The
     * mapping functions expect a reservation state with a non-null vehicle position, and any
     * exception they throw reaches the Single as an error.
     */
    private val vehiclePosition: Single<LatLng>
        get() = activityController.activityObservable
                .firstOrError()
                .map(ToRentalActivityFunction)
                .map(ToRentalLatLngFunction)

    private object ToRentalActivityFunction : Function<RentalActivity, RentalActivity.ReservationState> {
        override fun apply(t: RentalActivity): RentalActivity.ReservationState {
            return t as RentalActivity.ReservationState
        }
    }

    private object ToRentalLatLngFunction : Function<RentalActivity.ReservationState, LatLng> {
        override fun apply(t: RentalActivity.ReservationState): LatLng {
            return t.currentReservation.vehicle.position!!.toLatLng()
        }
    }

}
