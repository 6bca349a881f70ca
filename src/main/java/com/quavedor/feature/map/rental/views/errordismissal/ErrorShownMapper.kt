/*
 * Turns each ErrorShown intent into Idle, which clears the shown error.
 */
package com.quavedor.feature.map.rental.views.errordismissal

import io.reactivex.functions.Function

object ErrorShownMapper : Function<ErrorDismissalEvent.ErrorShown, Idle> {
    override fun apply(t: ErrorDismissalEvent.ErrorShown): Idle =
        Idle
}
