/*
 * Turns entered codes into a stream of confirmation states for the view. Each code is submitted to
 * the repository, and the submission either completes into a confirmed state or fails into an
 * error state. An invalid code holds its error state until the view sends a cancel event, which
 * resets the stream to idle. Submission failures are turned into states rather than ending the
 * stream.
 */
package com.quavedor.feature.register.phonenumber.phoneconfirmation

import com.quavedor.register.core.data.PhoneConfirmationStepThrowable
import com.quavedor.register.core.data.RegistrationRepository
import com.quavedor.register.core.data.model.PhoneConfirmationDataInvalidStepError.VerificationCodeErrorCode
import com.quavedor.register.core.data.model.RegistrationStep
import io.reactivex.Observable
import io.reactivex.functions.Function

class PhoneConfirmationFlow(private val registrationController: RegistrationRepository) {

    fun confirmationStates(intent: Observable<String>,
                           cancelWrongCodeIntent: Observable<Unit>): Observable<ConfirmationState> {
        // switchMap drops the pending submission when a newer code arrives, so only the latest
        // code's states are emitted; IDLE comes first so the view has a state before any code is
        // entered.
        return intent
                .switchMap { sendCode(it, cancelWrongCodeIntent) }
                .startWith(ConfirmationState.IDLE)
    }

    private fun sendCode(code: String, cancelWrongCodeIntent: Observable<Unit>): Observable<ConfirmationState> {
        // Emits IN_PROGRESS, then PHONE_CONFIRMED once the repository call completes; on failure,
        // the already emitted IN_PROGRESS is followed by the states from errorToState.
        return registrationController.submitPhoneConfirmationStep(RegistrationStep.StepBody.PhoneConfirmationBody(code))
                .andThen(Observable.just(ConfirmationState.PHONE_CONFIRMED))
                .startWith(ConfirmationState.IN_PROGRESS)
                .onErrorResumeNext(Function<Throwable, Observable<ConfirmationState>> { errorToState(it, cancelWrongCodeIntent) })
    }

    private fun errorToState(throwable: Throwable, cancelWrongCodeIntent: Observable<Unit>): Observable<ConfirmationState> {
        // Only PhoneConfirmationStepThrowable carries a verification code error; any other
        // throwable yields ERROR_UNKNOWN.
        return if (throwable is PhoneConfirmationStepThrowable) {
            when (throwable.registrationError) {
                VerificationCodeErrorCode.INVALID_VERIFICATION_CODE -> wrongCodeState(cancelWrongCodeIntent)
                VerificationCodeErrorCode.UNKNOWN -> Observable.just(ConfirmationState.ERROR_UNKNOWN)
            }
        } else {
            Observable.just(ConfirmationState.ERROR_UNKNOWN)
        }
    }

    private fun wrongCodeState(cancelWrongCodeIntent: Observable<Unit>): Observable<ConfirmationState> {
        // Emits ERROR_INVALID_CODE, then waits for the first cancel event only and maps it to
        // IDLE; later cancel events are ignored until another invalid code arrives.
        return cancelWrongCodeIntent.firstElement()
                .toObservable()
                .map(ResetToIdle)
                .startWith(ConfirmationState.ERROR_INVALID_CODE)
    }
}
