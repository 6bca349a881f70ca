/*
 * Drives the reserve button for a selected vehicle by reading the first emitted activity, mapping
 * it to an optional system id and, when present, asking ReserveDialogContentFinder whether a
 * pre-reservation dialog is needed. The user's accept clicks answer that dialog, and the action
 * itself is reserveSelectedVehicle on the controller.
 */
package com.quavedor.feature.map.rental.views.vehicleselected.startreservation

import app.checkout.ActivityController
import app.checkout.RentalActivity
import com.quavedor.common.Optional
import com.quavedor.feature.map.confirmation.DialogContent
import com.quavedor.feature.map.confirmation.RentalActionButtonPresenter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class ReservationPresenter constructor(
    activityController: ActivityController,
    private val reservationPreChecksController: ReserveDialogContentFinder
) : RentalActionButtonPresenter<Unit>(activityController) {

    /**
     * Assigned only in bindIntents, so acceptedPreAction must not run before bindIntents.
     */
    private lateinit var acceptedIntent: Observable<Boolean>

    /**
     * firstOrError takes the current activity once and fails if the stream completes empty.
     */
    private fun getSelectedVehicleSystemId(): Single<Optional<String>> {
        return activityController.activityObservable
            .firstOrError()
            .map(ReservationIdMapper)
    }

    override fun executeRentalAction(
        activityController: ActivityController, userInput: Unit
    ): Completable {
        return activityController.reserveSelectedVehicle()
    }

    override fun bindIntents() {
        intent(ErrorDialogDismissIntent::bind)
        super.bindIntents()
        acceptedIntent = intent(AcceptedClicksIntent::bind)
    }

    /**
     * With no system id this emits None, meaning no pre-action dialog content.
     */
    override fun shouldShowPreActionMessage(): Single<Optional<DialogContent>> {
        return getSelectedVehicleSystemId().flatMap {
            if (it is Optional.Some) {
                reservationPreChecksController.forSystem(it.value)
            } else {
                Single.just<Optional<DialogContent>>(Optional.None)
            }
        }
    }

    override fun isUserInputSelected(activity: RentalActivity): Boolean =
        activity is RentalActivity.VehicleSelected

    /**
     * Uses only the first accept click and errors if the stream completes without one.
     */
    override fun acceptedPreAction(): Single<Boolean> = acceptedIntent.firstOrError()
}
