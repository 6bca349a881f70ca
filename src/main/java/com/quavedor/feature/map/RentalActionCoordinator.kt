/*
 * Starts a vehicle reservation from the map. For a signed-in user, reserveVehicle first checks
 * that no other activity is running. It then looks up the vehicle and hands it to the reservation
 * flow, turning failures into a ReservationError state. Signed-out users are sent to onboarding
 * instead.
 */
package com.quavedor.feature.map

import app.checkout.ActivityController
import app.checkout.ReservationFlow
import app.checkout.ReservationState
import app.checkout.UserGuideLauncher
import app.modules.logging.RemoteLogger
import f.c.t0.provider.VehicleRepository
import app.rental2.ReserveError
import com.quavedor.common.error.provider.ErrorHandler
import com.quavedor.session.UserSessionStateRepository
import io.reactivex.Observable

class RentalActionCoordinator(
    private val activityController: ActivityController,
    private val vehiclesController: VehicleRepository,
    private val rentalFlowErrorMatche: ErrorHandler,
    private val userSessionStateRepository: UserSessionStateRepository,
    private val onboardingCoordinator: UserGuideLauncher,
    private val reservationHandler: ReservationFlow
) {

    fun reserveVehicle(
        reservationDialogAcceptedObservable: Observable<Boolean>,
        vehicleId: String,
        data: Map<String, String>
    ): Observable<ReservationState> {
        // Signed-out users are sent to onboarding instead, and the stream emits a single
        // Completed so callers can end the flow.
        return if (userSessionStateRepository.isSessionActive()) {
            validateCurrentActivity {
                // A missing vehicle id or system id is passed on as an empty string.
                vehiclesController
                    .getVehicle(vehicleId)
                    .flatMapObservable { vehicle ->
                            reservationHandler.reserveVehicleWithData(
                                vehicle.id.orEmpty(),
                                vehicle.systemId.orEmpty(),
                                data,
                                reservationDialogAcceptedObservable
                            )
                        }
                    .onErrorResumeNext { throwable: Throwable ->
                        Observable.just(ReservationState.ReservationError(throwable))
                    }
            }
                .startWith(ReservationState.Started)
                .distinctUntilChanged()
        } else {
            RemoteLogger.debug("Rental action invoked while user is not signed in, opening onboarding.")
            onboardingCoordinator.openUserGuide()
            Observable.just(ReservationState.Completed)
        }
    }

    // Runs the reservation only when no other activity is in progress.
    private fun validateCurrentActivity(
        reservation: () -> Observable<ReservationState>
    ): Observable<ReservationState> {
        // Only the activity current at subscription is checked; an activityObservable that
        // completes without a value makes firstOrError fail.
        return activityController
            .activityObservable
            .firstOrError()
            .flatMapObservable { currentActivity ->
                if (currentActivity.isActive()) {
                    // An active activity short-circuits with a validation error, and the
                    // reservation lambda is never run.
                    Observable.just(ReservationState.ReservationError(rentalFlowErrorMatche.convert(ReserveError.ValidationError)))
                } else {
                    reservation()
                }
            }
    }
}
