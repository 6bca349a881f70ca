/*
 * Defines the closed set of reservation-flow states: idle, started, error, completed, cancelled
 * and a dialog to show.
 */
package app.checkout

import com.quavedor.common.SingleEvent
import com.quavedor.feature.map.confirmation.DialogContent

sealed class ReservationState {
    /**
     * isTerminal is true only for Idle, Completed and ShowDialogContent. Started, ReservationError
     * and Cancelled report false.
     */
    val isTerminal get() = when (this) {
        is Idle -> true
        is Started -> false
        is ReservationError -> false
        is Completed -> true
        is Cancelled -> false
        is ShowDialogContent -> true
    }

    object Idle : ReservationState()

    object Started : ReservationState()

    data class ReservationError constructor(val throwable: SingleEvent<Throwable>) : ReservationState(){
        constructor(throwable: Throwable) : this(SingleEvent(throwable))
    }

    object Completed : ReservationState()

    object Cancelled : ReservationState()

    data class ShowDialogContent(val dialogContent: DialogContent) : ReservationState()

}
