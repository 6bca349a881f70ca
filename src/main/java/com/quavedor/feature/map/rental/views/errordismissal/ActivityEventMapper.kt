/*
 * Adapts SwitchesState.fromActivity to an RxJava Function so the presenter can map each
 * RentalActivity into a SwitchesState.
 */
package com.quavedor.feature.map.rental.views.errordismissal

import app.checkout.RentalActivity
import io.reactivex.functions.Function

object ActivityEventMapper : Function<RentalActivity, PolicyErrorDismissalPresenter.SwitchesState> {
    override fun apply(t: RentalActivity): PolicyErrorDismissalPresenter.SwitchesState =
        PolicyErrorDismissalPresenter.SwitchesState.fromActivity(t)
}
