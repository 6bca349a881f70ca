/*
 * States of the resend control; Waiting carries the live countdown stream so the view can
 * subscribe to it.
 */
package com.quavedor.feature.register.phonenumber.phoneconfirmation

import io.reactivex.Observable

sealed class ResendCodeState {
    object Idle : ResendCodeState()
    object Enabled : ResendCodeState()
    object Sending : ResendCodeState()
    data class Waiting(val secondsTilActivation: Observable<Long>) : ResendCodeState()
}
