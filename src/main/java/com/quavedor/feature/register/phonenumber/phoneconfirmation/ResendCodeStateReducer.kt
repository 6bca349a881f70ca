/*
 * Produces resend-control states: a countdown at start, then one submission per click followed by
 * a fresh countdown. Durations come from the constructor. A failed send falls back to a fixed
 * delay before re-enabling.
 */
package com.quavedor.feature.register.phonenumber.phoneconfirmation

import com.quavedor.register.core.data.RegistrationRepository
import com.quavedor.register.core.data.model.RegistrationStep.StepBody
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class ResendCodeStateReducer(private val registrationController: RegistrationRepository,
                             private val countdownSeconds: Long,
                             private val resendDelaySeconds: Long,
                             private val viewTimerObservableProvider: TimerObservableProvider) {

    lateinit var phoneNumber: String

    fun reduce(intent: Observable<Unit>): Observable<ResendCodeState> {
        // switchMap drops any unfinished send or countdown when a new click arrives. Each click
        // yields Sending, then the submission's items, then a countdown. An error anywhere in that
        // chain becomes Idle, then Enabled after resendDelaySeconds.
        return intent.switchMap {
            registrationController.submitPhoneStep(StepBody.PhoneBody(phoneNumber)).toObservable<ResendCodeState>()
                    .startWith(ResendCodeState.Sending)
                    .concatWith(startTimerObservable())
                    .onErrorResumeNext { _: Throwable -> resendDelayObservable() }
        }
                .startWith(startTimerObservable())
    }

    private fun resendDelayObservable(): Observable<ResendCodeState> {
        return Observable.timer(resendDelaySeconds, TimeUnit.SECONDS)
                .map { ResendCodeState.Enabled as ResendCodeState }
                .startWith(ResendCodeState.Idle)
    }

    private fun startTimerObservable(): Observable<ResendCodeState> {
        val secondsTilActivation = viewTimerObservableProvider.countdown(countdownSeconds)
        // Waiting hands the view the same shared countdown this chain waits on. Enabled is emitted
        // only once that countdown emits its last value and completes.
        return secondsTilActivation.lastElement().toObservable()
                .map { ResendCodeState.Enabled as ResendCodeState }
                .startWith(ResendCodeState.Waiting(secondsTilActivation))
    }
}
