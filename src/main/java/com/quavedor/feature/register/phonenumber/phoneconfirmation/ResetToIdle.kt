/*
 * Maps a wrong-code cancel event to IDLE, ignoring the event's value.
 */
package com.quavedor.feature.register.phonenumber.phoneconfirmation

import io.reactivex.functions.Function

internal object ResetToIdle : Function<Unit, ConfirmationState> {
    override fun apply(nothing: Unit) = ConfirmationState.IDLE
}
