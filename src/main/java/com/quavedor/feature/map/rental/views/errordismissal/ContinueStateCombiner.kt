/*
 * Ignores the continue-click event and returns the switches result it was paired with, so
 * withLatestFrom in the presenter turns each click into the current ErrorDismissalResult.
 */
package com.quavedor.feature.map.rental.views.errordismissal

import io.reactivex.functions.BiFunction

object ContinueStateCombiner :
    BiFunction<ErrorDismissalEvent.RentalContinueClick, ErrorDismissalResult, ErrorDismissalResult> {
    override fun apply(
        event: ErrorDismissalEvent.RentalContinueClick,
        state: ErrorDismissalResult
    ): ErrorDismissalResult {
        return state
    }
}
