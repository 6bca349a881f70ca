package com.quavedor.feature.map.rental.views.errordismissal

import io.reactivex.functions.Function

/**
 * Wraps a toggle so it shares one scan with rental activity changes.
 */
object SwitchChangeEventMapper :
    Function<ErrorDismissalEvent.PolicyErrorSwitch, PolicyErrorDismissalPresenter.SwitchesState.SwitchChange> {
    override fun apply(t: ErrorDismissalEvent.PolicyErrorSwitch): PolicyErrorDismissalPresenter.SwitchesState.SwitchChange =
        PolicyErrorDismissalPresenter.SwitchesState.SwitchChange(t.switchTagState)
}
