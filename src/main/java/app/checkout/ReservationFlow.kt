/*
 * Turns a vehicle reservation request into a stream of ReservationState values. A pre-check lookup
 * for the system picks the path: without dialog content the reserve Completable runs directly,
 * otherwise the content is shown and the caller's first yes/no answer either reserves or yields
 * Cancelled. Failures become ReservationError states instead of ending the stream.
 */
package app.checkout

import com.quavedor.common.Optional
import com.quavedor.common.endWith
import com.quavedor.feature.map.confirmation.DialogContent
import com.quavedor.feature.map.rental.views.vehicleselected.startreservation.ReserveDialogContentFinder
import io.reactivex.Completable
import io.reactivex.Observable

class ReservationFlow(
    private val activityController: ActivityController,
    private val reservationPreChecksController: ReserveDialogContentFinder
) {

    /**
     * Emits Idle before the reserve Completable is subscribed; the Completable adds no items of
     * its own, only completion or an error.
     */
    private fun Completable.reserveWithProgress(): Observable<ReservationState> =
        toObservable<ReservationState>()
            .startWith(ReservationState.Idle)
            .endWith(ReservationState.Started)

    /**
     * Started is emitted first. The outer onErrorReturn catches errors from forSystem, and the
     * inner one catches errors from the reserve or dialog path; both yield ReservationError.
     */
    private fun startPreChecks(
        reserveAction: Completable,
        reservationDialogAccepted: Observable<Boolean>,
        systemId: String
    ): Observable<ReservationState> =
        reservationPreChecksController
            .forSystem(systemId)
            .flatMapObservable {
                // None means no dialog is needed, so the reservation runs at once; Some carries
                // the dialog content to show before asking.
                when (it) {
                    Optional.None -> reserveAction.reserveWithProgress()
                    is Optional.Some -> reservationDialogAccepted.confirmReservation(reserveAction, it)
                }
                    .onErrorReturn(ReservationErrorMapper.instance)
            }
            .onErrorReturn(PreCheckErrorMapper.instance)
            .startWith(ReservationState.Started)

    /**
     * The dialog state comes first. Only the first answer counts, so the dismissal that follows
     * every OK does not dispose the reservation it started.
     */
    private fun Observable<Boolean>.confirmReservation(
        reserveAction: Completable,
        dialogContent: Optional.Some<DialogContent>
    ): Observable<ReservationState> =
        hide()
            .take(1)
            .switchMap {
                // An answer of true runs the reservation; false emits only Cancelled, and the
                // reserve Completable is never subscribed.
                if (it) {
                    reserveAction.reserveWithProgress()
                } else {
                    Observable.just(ReservationState.Cancelled)
                }
            }
            .startWith(ReservationState.ShowDialogContent(dialogContent.value))

    /**
     * Same path as reserveVehicleWithData, but passes an empty data map to reserve.
     */
    fun reserveVehicle(
        vehicleId: String,
        systemId: String,
        reservationDialogAcceptedObservable: Observable<Boolean>
    ): Observable<ReservationState> =
        startPreChecks(
            reserveAction = activityController.reserve(vehicleId, emptyMap()),
            reservationDialogAccepted = reservationDialogAcceptedObservable,
            systemId = systemId
        )

    fun reserveVehicleWithData(
        vehicleId: String,
        systemId: String,
        data: Map<String, String>,
        reservationDialogAcceptedObservable: Observable<Boolean>
    ): Observable<ReservationState> =
        startPreChecks(
            reserveAction = activityController.reserve(vehicleId, data),
            reservationDialogAccepted = reservationDialogAcceptedObservable,
            systemId = systemId
        )
}
