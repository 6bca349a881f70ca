/*
 * Runs the email and password registration step as an MVI presenter. bindIntents turns each
 * next-button click into the latest typed email and password and checks them locally. Valid input
 * goes to the repository, which yields Loading and then Completed, or an error state on failure. A
 * WrongCredentials state stays until the user types in each field that has an error, and then Idle
 * follows. errorStates reads the text intents that bindIntents stores in fields, so it can only
 * run after bindIntents.
 */
package com.quavedor.feature.register.emailpassword

import com.quavedor.common.applyIoSchedulers
import com.quavedor.feature.register.emailpassword.EmailPasswordViewState.UnknownError
import com.quavedor.feature.register.emailpassword.EmailPasswordViewState.WrongCredentials
import com.quavedor.register.core.data.CredentialsStepThrowable
import com.quavedor.register.core.data.RegistrationRepository
import com.quavedor.register.core.data.model.CredentialStepDataInvalidError.EmailErrorCode.IS_INVALID
import com.quavedor.register.core.data.model.CredentialStepDataInvalidError.PasswordErrorCode.IS_BLANK
import com.quavedor.register.core.data.model.RegistrationStep
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function
import io.reactivex.Maybe
import io.reactivex.Observable

class EmailPasswordPresenter(
    private val registrationController: RegistrationRepository
) : MviBasePresenter<EmailPasswordView, EmailPasswordViewState>() {

    /**
     * Assigned in bindIntents. errorStates subscribes to it to learn when the user edits the email
     * field again.
     */
    private lateinit var emailTextIntent: Observable<CharSequence>

    private lateinit var passwordTextIntent: Observable<CharSequence>

    private val emailPattern = lazy { androidx.core.util.PatternsCompat.EMAIL_ADDRESS }

    /**
     * Emits the given error and then re-emits it as each errored field is edited. Example:
     * starting from (IS_INVALID, IS_BLANK), typing an email gives (null, IS_BLANK). Typing a
     * password then gives (null, null), which is filtered out, and Idle follows.
     */
    private fun errorStates(e: EmailPasswordViewState.WrongCredentials): Observable<EmailPasswordViewState> {
        // Only fields that currently have an error are watched, and only their first edit counts.
        val cancelEvents = mutableListOf<Maybe<CancelErrorEvent>>().apply {
            if (e.emailError != null) {
                add(emailTextIntent.firstElement().map(EmailCancelMapper))
            }
            if (e.passwordError != null) {
                add(passwordTextIntent.firstElement().map(PasswordCancelMapper))
            }
        }
        // scan emits the seed error first, so the error shows at once. concatWith adds Idle only
        // after every watched field has emitted. If no field has an error, nothing passes the
        // filter and Idle comes out immediately.
        return Maybe.merge(cancelEvents).hide()
            .scan(e, CancelEventReducer)
            .filter(HasErrorFilter)
            .cast(EmailPasswordViewState::class.java)
            .toObservable()
            .concatWith(Observable.just(EmailPasswordViewState.Idle))
    }

    /**
     * The Completable must finish before Completed is emitted, and Loading is always emitted
     * first.
     */
    private fun register(email: String, password: String): Observable<EmailPasswordViewState> {
        val body = RegistrationStep.StepBody.CredentialsBody(email, password)
        return registrationController.submitAccountStep(body)
            .andThen(Observable.just<EmailPasswordViewState>(EmailPasswordViewState.Completed))
            .startWith(EmailPasswordViewState.Loading)
            .onErrorResumeNext { throwable: Throwable ->
                when (throwable) {
                    is CredentialsStepThrowable -> {
                        // Server-side field errors reuse the same clear-on-typing flow as local
                        // validation errors. Any other failure ends the stream with UnknownError.
                        errorStates(
                            WrongCredentials(
                                throwable.emailError, throwable.passwordError
                            )
                        )
                    }
                    else -> Observable.just(UnknownError)
                }
            }
    }

    private fun validateAndSubmit(email: String, password: String): Observable<EmailPasswordViewState> {
        val isEmailValid = emailPattern.value.matcher(email).matches()

        val isPasswordValid = password.isNotEmpty()

        return if (isEmailValid && isPasswordValid) {
            register(email, password)
        } else {
            errorStates(
                WrongCredentials(
                    if (isEmailValid) null else IS_INVALID,
                    if (isPasswordValid) null else IS_BLANK
                )
            )
        }
    }

    override fun bindIntents() {
        emailTextIntent = intent(EmailTextSource)
        passwordTextIntent = intent(PasswordTextSource)
        val nextIntent = intent(NextClickSource)

        // startWith("") lets a click produce a pair even before the user has typed in a field. A
        // click with both fields untouched therefore validates ("", "") and shows both errors.
        val emailString = emailTextIntent.map(EmailTextToString).startWith("")
        val passwordString = passwordTextIntent.map(PasswordTextToString).startWith("")

        // withLatestFrom emits only on clicks, not on typing. switchMap drops the stream of the
        // previous click when a new click arrives.
        nextIntent.withLatestFrom(emailString, passwordString, CredentialsCombiner).switchMap { (email, password) ->
            validateAndSubmit(email, password)
        }.applyIoSchedulers().let { subscribeViewState(it, ViewStateRenderer) }
    }

    // Text typed into a field, clearing that field's error
    enum class CancelErrorEvent { EMAIL, PASSWORD }

    private object EmailTextSource : MviBasePresenter.ViewIntentBinder<EmailPasswordView, CharSequence> {
        override fun bind(view: EmailPasswordView) = view.emailTextChanges()
    }

    private object EmailTextToString : Function<CharSequence, String> {
        override fun apply(it: CharSequence) = it.toString()
    }

    private object PasswordTextSource : MviBasePresenter.ViewIntentBinder<EmailPasswordView, CharSequence> {
        override fun bind(view: EmailPasswordView) = view.passwordTextChanges()
    }

    private object PasswordTextToString : Function<CharSequence, String> {
        override fun apply(it: CharSequence) = it.toString()
    }

    private object NextClickSource : MviBasePresenter.ViewIntentBinder<EmailPasswordView, Unit> {
        override fun bind(view: EmailPasswordView) = view.nextButtonClicks()
    }

    private object EmailCancelMapper : Function<CharSequence, CancelErrorEvent> {
        override fun apply(it: CharSequence) = CancelErrorEvent.EMAIL
    }

    private object PasswordCancelMapper : Function<CharSequence, CancelErrorEvent> {
        override fun apply(it: CharSequence) = CancelErrorEvent.PASSWORD
    }

    private object CancelEventReducer :
        BiFunction<WrongCredentials, CancelErrorEvent, WrongCredentials> {
        /**
         * Each event clears only its own field's error and leaves the other field's error as it
         * was.
         */
        override fun apply(emittedError: WrongCredentials, cancelEvent: CancelErrorEvent) = when (cancelEvent) {
            CancelErrorEvent.EMAIL -> emittedError.copy(emailError = null)
            CancelErrorEvent.PASSWORD -> emittedError.copy(passwordError = null)
        }
    }

    private object HasErrorFilter : io.reactivex.functions.Predicate<WrongCredentials> {
        override fun test(t: WrongCredentials) = t.emailError != null || t.passwordError != null
    }

    private object CredentialsCombiner : Function3<Unit, String, String, Pair<String, String>> {
        override fun apply(t1: Unit, t2: String, t3: String) = t2 to t3
    }

    private object ViewStateRenderer : MviBasePresenter.ViewStateConsumer<EmailPasswordView, EmailPasswordViewState> {
        override fun accept(view: EmailPasswordView, viewState: EmailPasswordViewState) {
            view.render(viewState)
        }
    }
}
