/*
 * Models each step of renting a vehicle as a sealed set of states, from idle and browsing, through
 * reserving and starting, to an active, paused or ended rental. The FACTORY companion builds a
 * state from a stored RentalState, and toActivity turns a state back into one. Because the
 * hierarchy is sealed and every when here lists cases without an else, any new subclass must be
 * added to all three when expressions before the code compiles.
 */
package app.checkout

import f.c.t0.vehicle.model.VehicleExtended
import app.rental.config.DismissibleError
import app.rental.config.RentalSystem
import app.rental2.ReservationStatus
import app.rental2.RentalStatus
import com.quavedor.data.hub.model.Hub
import com.quavedor.data.rental.model.ActivityStatus
import com.quavedor.data.rental.model.PriceBreakdown
import com.quavedor.data.rental.model.RentalIdentifier
import com.quavedor.data.rental.model.RentalState

sealed class RentalActivity {
    /**
     * The IDLE getter returns this same singleton, so IdleState.IDLE and IdleState are one
     * instance.
     */
    object IdleState : RentalActivity() { val IDLE: IdleState get() = this }

    data class VehicleSelected(
        val from: RentalSystem, val vehicle: VehicleExtended
    ): RentalActivity()

    data class HubSelected(
        val from: RentalSystem,
        val hub: Hub,
        val vehicles: Collection<VehicleExtended>
    ): RentalActivity()

    data class InstantRentalStarting(val vehicleIdentifier: RentalIdentifier): RentalActivity()
    data class StartingReservation(val vehicleId: String): RentalActivity()
    data class StartingDirectRental(val vehicle: VehicleExtended): RentalActivity()

    data class RentalEnded(
        val rental: RentalStatus,
        val priceBreakdown: PriceBreakdown
    ): RentalActivity()

    // Reservation sub-states
    sealed class ReservationState: RentalActivity() {
        /**
         * Every reservation sub-state carries its reservation, so toActivity can rebuild
         * RentalState.Reservation from any of them.
         */
        abstract val currentReservation: ReservationStatus

        data class ActiveReservation(override val currentReservation: ReservationStatus): ReservationState()
        data class CancellingReservation(override val currentReservation: ReservationStatus): ReservationState()
        data class StartingRental(override val currentReservation: ReservationStatus): ReservationState()
    }

    // Rental sub-states
    sealed class RentalPhase: RentalActivity() {
        /**
         * Every rental sub-state carries its rental, which toActivity wraps in RentalState.Rental
         * whatever the phase.
         */
        abstract val rental: RentalStatus

        data class ActiveRental(override val rental: RentalStatus): RentalPhase()

        data class Pausing(override val rental: RentalStatus): RentalPhase()
        data class Resuming(override val rental: RentalStatus): RentalPhase()

        data class EndingRental(override val rental: RentalStatus): RentalPhase()

        /**
         * Still a RentalPhase, so isActive returns true, but isTransitioning treats it as settled.
         */
        data class RentalEndPolicyErrorDismissal(
            override val rental: RentalStatus,
            val list: List<DismissibleError>
        ) : RentalPhase()

        data class PausedRental(override val rental: RentalStatus): RentalPhase()


        data class PausedPolicyErrorDismissal(
            override val rental: RentalStatus,
            val list: List<DismissibleError>
        ) : RentalPhase()
    }

    companion object FACTORY {
        /**
         * A stored reservation always becomes ActiveReservation, and a rental picks ActiveRental
         * or PausedRental from its status state. This when has no else, so a new ActivityStatus
         * value needs a branch here.
         */
        fun fromCurrentActivity(currentActivity: RentalState): RentalActivity = when(currentActivity) {
            RentalState.Idle -> IdleState
            is RentalState.Reservation -> ReservationState.ActiveReservation(currentActivity.status)
            is RentalState.Rental -> when(currentActivity.status.state) {
                ActivityStatus.ACTIVE -> RentalPhase.ActiveRental(currentActivity.status)
                ActivityStatus.PAUSED -> RentalPhase.PausedRental(currentActivity.status)
            }
        }
    }

    /**
     * True once a start has been requested or a reservation or rental exists; browsing states and
     * RentalEnded count as inactive.
     */
    fun isActive(): Boolean = when(this) {
        IdleState,
        is VehicleSelected,
        is HubSelected,
        is RentalEnded -> false

        is InstantRentalStarting,
        is StartingReservation,
        is StartingDirectRental,
        is ReservationState,
        is RentalPhase -> true
    }

    /**
     * True only for states waiting on a start, cancel, pause, resume or end, so ActiveRental is
     * active but not transitioning.
     */
    fun isTransitioning(): Boolean = when (this) {
        is InstantRentalStarting,
        is StartingReservation,
        is ReservationState.CancellingReservation,
        is ReservationState.StartingRental,
        is StartingDirectRental,
        is RentalPhase.Pausing,
        is RentalPhase.Resuming,
        is RentalPhase.EndingRental -> true

        IdleState,
        is VehicleSelected,
        is HubSelected,
        is ReservationState.ActiveReservation,
        is RentalPhase.ActiveRental,
        is RentalPhase.PausedRental,
        is RentalPhase.PausedPolicyErrorDismissal,
        is RentalEnded,
        is RentalPhase.RentalEndPolicyErrorDismissal -> false
    }

    /**
     * Starting states and RentalEnded map to Idle because they hold no reservation or rental yet.
     * Phase detail is lost on the way back: Pausing(r) becomes Rental(r), and fromCurrentActivity
     * then yields ActiveRental or PausedRental from r's state.
     */
    fun toActivity(): RentalState = when(this) {
        IdleState,
        is InstantRentalStarting,
        is VehicleSelected,
        is HubSelected,
        is StartingReservation,
        is RentalEnded,
        is StartingDirectRental -> RentalState.Idle
        is ReservationState -> RentalState.Reservation(currentReservation)
        is RentalPhase -> RentalState.Rental(rental)
    }
}
