package com.quavedor.feature.map.rental.views.vehicleselected.startreservation

import app.checkout.ActivityController
import app.checkout.RentalActivity
import com.quavedor.common.Optional
import com.quavedor.feature.map.confirmation.DialogContent
import com.quavedor.feature.map.confirmation.RentalActionButtonPresenter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Drives the reserve button: runs pre-checks for the selected vehicle, waits for acceptance, then
 * reserves.
 */
class ReservationPresenter constructor(
    activityController: ActivityController,
    private val reservationPreChecksController: ReservationPreChecksController
) : RentalActionButtonPresenter<Unit>(activityController) {

    /**
     * Set in bindIntents(); awaitAcceptance() before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var acceptedIntent: Observable<Boolean>

    private fun getSelectedVehicleSystemId(): Single<Optional<String>> {
        return activityController.activityObservable
            .Y()
            .B(ReservationIdMapper)
    }

    override fun executeRentalAction(
        activityController: ActivityController, userInput: Unit
    ): Completable {
        // userInput is Unit, so the reservation depends only on the controller's current state.
        return activityController.reserve()
    }

    override fun bindIntents() {
        intent(ErrorDialogDismissIntent)
        super.bindIntents()
        acceptedIntent = intent(AcceptedClicksIntent)
    }

    override fun loadPreCheckDialog(): Single<Optional<DialogContent>> {
        // With no selected vehicle id, no pre-checks run and no dialog content is produced.
        return getSelectedVehicleSystemId().u {
            if (it is Optional.Some) {
                reservationPreChecksController.runPreChecks(it.value)
            } else {
                y.A<Optional<DialogContent>>(Optional.None)
            }
        }
    }

    /**
     * Only the vehicle-selected activity can be reserved; ReservationIdMapper reads its id from
     * the same case.
     */
    override fun isActivitySupported(activity: RentalActivity): Boolean =
        activity is RentalActivity.VehicleSelected

    override fun awaitAcceptance(): Single<Boolean> = acceptedIntent.Y()
}
