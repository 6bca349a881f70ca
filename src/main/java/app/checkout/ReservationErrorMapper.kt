/*
 * Wraps a throwable in a ReservationError state; ReservationFlow uses its shared instance to
 * recover from reserve or dialog failures.
 */
package app.checkout

import io.reactivex.functions.Function

class ReservationErrorMapper : Function<Throwable, ReservationState> {

    companion object {
        val instance = ReservationErrorMapper()
    }

    override fun apply(throwable: Throwable): ReservationState =
        ReservationState.ReservationError(throwable)

}
