/*
 * Watches a stream of rental activity states and remotely logs transitions that the state graph
 * does not allow. observeActivity pairs each state with the one before it and hands the pair to
 * logInvalidTransition. logInvalidTransition looks up the allowed next classes in allowedTargets.
 * For a disallowed move, it uses isFailedTransition to choose between a "Failed" and an
 * "Unexpected" log line. Several edges are switched on or off by flags in the flavor config, so
 * the graph depends on the config passed in.
 */
package app.checkout

import app.config.map.BaseConfig
import app.config.map.dataFlavorConfig
import com.quavedor.common.pairWithPrevious
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlin.reflect.KClass

/**
 * The JVM overloads let Java callers leave out the logger and get the default Logger.
 */
class ActivityTransitionTracker @JvmOverloads constructor(
    private val flavorConfig: BaseConfig,
    private val remoteLogger: Logger = Logger
) {

    /**
     * Returns the classes that may follow the given state. The caller matches the exact runtime
     * class of the new state (current::class), not equality, so data-carrying states match
     * whatever their fields hold.
     */
    private fun allowedTargets(activity: RentalActivity): Set<KClass<out RentalActivity>> {
        return when (activity) {
            RentalActivity.IdleState -> buildSet {
                add(RentalActivity.VehicleSelected::class)
                // HubSelected is reachable only when the flavor has a dataFlavorConfig. The same
                // rule applies in the VehicleSelected and HubSelected branches.
                if (flavorConfig.dataFlavorConfig != null) add(RentalActivity.HubSelected::class)
                add(RentalActivity.InstantRentalStarting::class)
            }
            is RentalActivity.VehicleSelected -> buildSet {
                add(RentalActivity.IdleState::class)
                add(RentalActivity.VehicleSelected::class)
                if (flavorConfig.dataFlavorConfig != null) add(RentalActivity.HubSelected::class)
                // The result is a set, so StartingDirectRental appears once no matter how many
                // times it is added.
                if(flavorConfig.isIncentiveZoneEnabled) {
                    add(RentalActivity.StartingDirectRental::class)
                }
                if (flavorConfig.isPushEnabled) add(RentalActivity.StartingReservation::class)
                if(flavorConfig.isIncentiveZoneEnabled) {
                    add(RentalActivity.StartingDirectRental::class)
                }
                add(RentalActivity.InstantRentalStarting::class)
            }
            is RentalActivity.HubSelected -> buildSet {
                add(RentalActivity.IdleState::class)
                add(RentalActivity.VehicleSelected::class)
                if (flavorConfig.isIncentiveZoneEnabled) add(RentalActivity.StartingDirectRental::class)
                if (flavorConfig.isPushEnabled) add(RentalActivity.StartingReservation::class)
                if (flavorConfig.dataFlavorConfig != null) add(RentalActivity.HubSelected::class)
                add(RentalActivity.InstantRentalStarting::class)
            }
            is RentalActivity.StartingReservation -> setOf(RentalActivity.ReservationState.ActiveReservation::class)
            is RentalActivity.InstantRentalStarting,
            is RentalActivity.StartingDirectRental,
            is RentalActivity.ReservationState.StartingRental -> setOf(
                RentalActivity.RentalPhase.ActiveRental::class
            )
            is RentalActivity.ReservationState.ActiveReservation -> setOf(
                RentalActivity.ReservationState.CancellingReservation::class,
                RentalActivity.ReservationState.StartingRental::class
            )
            is RentalActivity.ReservationState.CancellingReservation -> setOf(RentalActivity.IdleState::class)
            is RentalActivity.RentalPhase.ActiveRental -> buildSet {
                // Pausing an active rental is a legal edge only when location tracking is enabled.
                // Otherwise ActiveRental may only move to EndingRental.
                add(RentalActivity.RentalPhase.EndingRental::class)
                if (flavorConfig.isLocationTrackingEnabled) {
                    add(RentalActivity.RentalPhase.Pausing::class)
                }
            }
            is RentalActivity.RentalPhase.Pausing -> setOf(
                RentalActivity.RentalPhase.PausedRental::class,
                RentalActivity.RentalPhase.PausedPolicyErrorDismissal::class
            )
            is RentalActivity.RentalPhase.PausedRental -> setOf(
                RentalActivity.RentalPhase.EndingRental::class,
                RentalActivity.RentalPhase.Resuming::class
            )
            is RentalActivity.RentalPhase.PausedPolicyErrorDismissal -> buildSet {
                // After a pause policy error is dismissed, the rental returns to ActiveRental. It
                // may also retry Pausing if location tracking is on.
                add(RentalActivity.RentalPhase.ActiveRental::class)
                if (flavorConfig.isLocationTrackingEnabled) {
                    add(RentalActivity.RentalPhase.Pausing::class)
                }
            }
            is RentalActivity.RentalPhase.Resuming -> setOf(RentalActivity.RentalPhase.ActiveRental::class)
            is RentalActivity.RentalPhase.EndingRental -> setOf(
                RentalActivity.RentalPhase.RentalEndPolicyErrorDismissal::class,
                RentalActivity.RentalEnded::class
            )
            is RentalActivity.RentalPhase.RentalEndPolicyErrorDismissal -> setOf(
                RentalActivity.RentalPhase.EndingRental::class,
                RentalActivity.RentalPhase.ActiveRental::class,
                RentalActivity.RentalPhase.PausedRental::class
            )
            is RentalActivity.RentalEnded -> setOf(RentalActivity.IdleState::class)
        }
    }

    /**
     * Decides whether a disallowed transition means an in-progress step fell back to the state it
     * started from. Stable states always return false, so their bad moves are reported as
     * unexpected.
     */
    private fun isFailedTransition(
        previous: RentalActivity,
        current: RentalActivity
    ): Boolean {
        // The when is exhaustive over previous with no else branch. A new RentalActivity subtype
        // therefore has to be added here and in allowedTargets before the code compiles.
        return when (previous) {
            RentalActivity.IdleState,
            is RentalActivity.VehicleSelected,
            is RentalActivity.HubSelected,
            is RentalActivity.ReservationState.ActiveReservation,
            is RentalActivity.RentalPhase.ActiveRental,
            is RentalActivity.RentalPhase.PausedRental,
            is RentalActivity.RentalPhase.PausedPolicyErrorDismissal,
            is RentalActivity.RentalEnded,
            is RentalActivity.RentalPhase.RentalEndPolicyErrorDismissal -> false

            is RentalActivity.InstantRentalStarting,
            is RentalActivity.StartingDirectRental,
            is RentalActivity.StartingReservation -> !current.isActive()

            is RentalActivity.ReservationState.CancellingReservation ->
                current is RentalActivity.ReservationState.ActiveReservation

            is RentalActivity.ReservationState.StartingRental ->
                current is RentalActivity.ReservationState.ActiveReservation

            is RentalActivity.RentalPhase.Pausing ->
                current is RentalActivity.RentalPhase.ActiveRental

            is RentalActivity.RentalPhase.Resuming ->
                current is RentalActivity.RentalPhase.PausedRental

            is RentalActivity.RentalPhase.EndingRental ->
                current is RentalActivity.RentalPhase.ActiveRental ||
                        current is RentalActivity.RentalPhase.PausedRental
        }
    }

    /**
     * Logs at most one info line per transition. A null previous logs nothing.
     */
    private fun logInvalidTransition(
        previous: RentalActivity?,
        current: RentalActivity
    ) {
        // A null previous means there is no earlier state to compare with, so no check is done.
        if (previous == null) {
            return
        }
        // A repeated state of the same class is reported as a same-state transition only when
        // previous is active. Such a repeat returns before the graph check. An inactive repeat
        // falls through and is checked against allowedTargets like any other move.
        if (previous.isActive() && previous::class == current::class) {
            remoteLogger.logInfo("Same state transition from: $previous to: $current")
            return
        }
        // Example: previous Pausing, current ActiveRental. ActiveRental is not in Pausing's set
        // {PausedRental, PausedPolicyErrorDismissal}. isFailedTransition(Pausing, ActiveRental) is
        // true, so "Failed" is logged. Example: previous VehicleSelected, current
        // StartingReservation, with push disabled. The move is disallowed, and isFailedTransition
        // returns false for VehicleSelected, so "Unexpected" is logged.
        if (!allowedTargets(previous).contains(current::class)) {
            if (isFailedTransition(previous, current)) {
                remoteLogger.logInfo("Failed transition from: $previous to: $current")
            } else {
                remoteLogger.logInfo("Unexpected transition from: $previous to: $current")
            }
        }
    }

    /**
     * Subscribes on the io scheduler and keeps only the error path. Values and completion produce
     * nothing further, and an error is logged once and ends the watch. The caller owns the
     * returned Disposable and must dispose it to stop watching.
     */
    fun observeActivity(activityObservable: Observable<RentalActivity>): Disposable {
        return activityObservable
            .subscribeOn(Schedulers.io())
            .pairWithPrevious()
            .doOnNext { (previous, current) -> logInvalidTransition(previous, current) }
            .ignoreElements()
            .subscribeBy(onError = { throwable ->
                remoteLogger.logError(throwable, "Error while observing activity")
            })
    }
}
