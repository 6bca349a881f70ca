package com.quavedor.feature.map.rental.views.errordismissal

import io.reactivex.functions.BiFunction

/**
 * The click carries no data, so only the latest switch state is passed on.
 */
object ContinueStateCombiner :
    BiFunction<ErrorDismissalEvent.RentalContinueClick, SwitchesStateResult, SwitchesStateResult> {
    override fun apply(
        event: ErrorDismissalEvent.RentalContinueClick,
        state: SwitchesStateResult
    ): SwitchesStateResult {
        return state
    }
}
