/*
 * Converts any throwable into a ReservationError state, so a failing pre-check stream emits state
 * instead of an error.
 */
package app.checkout

import io.reactivex.functions.Function

class PreCheckErrorMapper : Function<Throwable, ReservationState> {

    companion object {
        val instance = PreCheckErrorMapper()
    }

    override fun apply(throwable: Throwable): ReservationState =
        ReservationState.ReservationError(throwable)

}
