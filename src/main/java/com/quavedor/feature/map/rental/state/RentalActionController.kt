/*
 * Turns each action trigger into a stream of VehicleActionState by running the ModelAction through
 * VehicleActionRepository and folding the partial changes through RentalActionStore. Because of
 * switchMap, a new trigger cancels any run still in progress. Subscribers first get the default
 * state from scan, then InProgress, then Success or an error.
 */
package com.quavedor.feature.map.rental.state

import app.di.settings.VehicleActionError
import app.di.settings.VehicleActionRepository
import app.rental.config.ModelAction
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class RentalActionController(
    val vehicleAction: ModelAction,
    private val vehicleActionController: VehicleActionRepository,
    private val vehicleActionReducer: RentalActionStore,
) {
    private fun timedErrorChange(error: Throwable): Observable<VehicleActionPartialChange> {
        // Emits the error change at once and Reset two seconds later, so the error shows only
        // briefly; a new trigger inside that window drops the pending Reset.
        return Observable.timer(2, TimeUnit.SECONDS)
            .map<VehicleActionPartialChange> { VehicleActionPartialChange.Reset }
            .startWith(toErrorChange(error))
    }

    private fun toErrorChange(error: Throwable): VehicleActionPartialChange =
        if (error is VehicleActionError) {
            VehicleActionPartialChange.Error(error)
        } else {
            VehicleActionPartialChange.NetworkError
        }

    fun process(actionIntent: Observable<Unit>): Observable<VehicleActionState> =
        actionIntent.switchMap {
            vehicleActionController.performAction(vehicleAction)
                .andThen(Observable.just<VehicleActionPartialChange>(VehicleActionPartialChange.Success))
                // Default to InProgress
                .startWith(VehicleActionPartialChange.InProgress)
                .doOnError {
                    timber.log.Timber.e(it, "Error while executing vehicle action: $vehicleAction")
                }
                .onErrorResumeNext { e: Throwable ->
                    timedErrorChange(e)
                }
        }.scan(VehicleActionState()) { oldState, partialChange ->
            vehicleActionReducer.reduce(oldState, partialChange)
        }
}
