/*
 * Supplies the resend countdown built by the countdownToZero helper with a one-second step.
 * share() lets the view and reducer use one running timer.
 */
package com.quavedor.feature.register.phonenumber.phoneconfirmation

import com.quavedor.common.countdownToZero
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

class TimerObservableProvider {
    fun countdown(seconds: Long): Observable<Long> {
        return Observables.countdownToZero(seconds, 1, TimeUnit.SECONDS)
            .share()
    }
}
