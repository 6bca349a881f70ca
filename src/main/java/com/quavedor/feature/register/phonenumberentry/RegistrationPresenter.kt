/*
 * Runs the phone-number registration screen as an MVI presenter. Each next-click is paired with
 * the latest entered number and submitted to the repository, and the result is mapped to view
 * states that the view renders. Some errors wait on later user intents, a number edit or a dialog
 * dismiss, before emitting Dismissed. bindIntents must run first, because it assigns the lateinit
 * streams that the error handling reads.
 */
package com.quavedor.feature.register.phonenumberentry

import com.quavedor.common.applyIoSchedulers
import com.quavedor.register.core.data.PhoneStepThrowable
import com.quavedor.register.core.data.RegistrationRepository
import com.quavedor.register.core.data.model.PhoneNumberSendStepError
import com.quavedor.register.core.data.model.RegistrationStep
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.Observable

class RegistrationPresenter(
    private val registrationController: RegistrationRepository
) : MviBasePresenter<RegistrationView, RegistrationViewState>() {

    /**
     * Assigned in bindIntents, so reading either stream before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var phoneNumberModifiedIntent: Observable<Unit>
    private lateinit var onDialogDismiss: Observable<Unit>

    /**
     * Blank and invalid numbers share one flow, and a taken number waits for a dialog dismiss.
     * UNKNOWN codes and any other Throwable emit a single Error.
     */
    private fun errorToViewState(error: Throwable): Observable<RegistrationViewState> {
        return when (error) {
            is PhoneStepThrowable -> when (error.registrationError) {
                PhoneNumberSendStepError.PhoneErrorCode.PHONE_IS_BLANK -> phoneNumberModifiedState()
                PhoneNumberSendStepError.PhoneErrorCode.PHONE_IS_INVALID -> phoneNumberModifiedState()
                PhoneNumberSendStepError.PhoneErrorCode.PHONE_IS_TAKEN -> dialogDismissState()
                PhoneNumberSendStepError.PhoneErrorCode.UNKNOWN -> Observable.just(
                    RegistrationViewState.Error
                )
            }
            else -> Observable.just(RegistrationViewState.Error)
        }
    }

    /**
     * Emits PhoneNumberModified at once, then Dismissed on the first number emission only, and
     * then completes.
     */
    private fun phoneNumberModifiedState() =
        phoneNumberModifiedIntent
            .firstElement()
            .toObservable()
            .map<RegistrationViewState> { RegistrationViewState.Dismissed }
            .startWith(RegistrationViewState.PhoneNumberModified)

    /**
     * Unlike the number-edit case, this maps every dismiss to Dismissed and only ends when the
     * stream is replaced.
     */
    private fun dialogDismissState() = onDialogDismiss
        .map<RegistrationViewState> { RegistrationViewState.Dismissed }
        .startWith(RegistrationViewState.DialogDismissed)

    /**
     * Emits Idle, then Success once the submit completes. The country code is not submitted, only
     * passed through to Success, and any failure swaps the stream for the mapped error states.
     */
    private fun registerPhoneNumber(phoneNumber: String, countryIsoCode: String) =
        registrationController.submitPhoneStep(RegistrationStep.StepBody.PhoneBody(phoneNumber))
            .andThen(
                Observable.just<RegistrationViewState>(
                    RegistrationViewState.Success(phoneNumber, countryIsoCode)
                )
            )
            .startWith(RegistrationViewState.Idle)
            .onErrorResumeNext { e: Throwable -> errorToViewState(e) }

    override fun bindIntents() {
        phoneNumberModifiedIntent = intent { it.phoneNumberObservable }.map { Unit }
        onDialogDismiss = intent { it.dialogDismiss }

        // withLatestFrom drops clicks that arrive before any phone number is emitted. switchMap
        // cancels an in-flight submission, and its error wait, when a new click arrives.
        val clickObservable = intent { it.nextClicks }
        val phoneNumberObservable = intent { it.phoneNumberObservable }

        // Pairs each click with the entered phone number input
        val viewState = clickObservable.withLatestFrom(phoneNumberObservable)
            .switchMap { (_, input) ->
                registerPhoneNumber(input.getPhoneNumber(), input.getCountryIsoCode())
            }

        subscribeViewState(viewState.applyIoSchedulers()) { view, vs -> view.render(vs) }
    }
}
