/*
 * Turns the screen's submit events into password-reset view states. Each submit takes the latest
 * email text and checks its format locally. Only a well-formed address reaches the reset
 * repository, whose outcome becomes a state the view renders.
 */
package com.quavedor.feature.login.fragment

import com.quavedor.common.applyIoSchedulers
import app.password.reset.PasswordResetRepository
import app.password.reset.PasswordResetThrowable
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.regex.Pattern

class ResetPasswordPresenter(private val passwordResetController: PasswordResetRepository) :
    MviBasePresenter<ResetPasswordView, ResetPasswordViewState>() {

    private val emailPatternHolder = lazy { androidx.core.util.PatternsCompat.EMAIL_ADDRESS }

    // region MviBasePresenter override methods

    override fun bindIntents() {
        val emailChanges = intent { it.emailTextChanges() }.map { it.toString() }
        val emailCompletes = intent { it.submitEvents() }

        // withLatestFrom drops submits made before any email text arrives, but the fragment's text
        // stream emits its current value on subscription. switchMap discards an older request's
        // states when a newer submit comes.
        val resetPassword = emailCompletes
            .withLatestFrom(emailChanges, BiFunction { _: Unit, email: String -> email })
            .switchMap { email -> validateAndReset(email) }

        subscribeViewState(resetPassword.applyIoSchedulers(), { view, viewState -> view.renderState(viewState) })
    }

    // endregion MviBasePresenter override methods

    // region Reset methods

    private fun validateAndReset(email: String): Observable<ResetPasswordViewState> {
        // matches() needs the whole string to fit the pattern, so extra text around an address
        // fails.
        return if (emailPattern.matcher(email).matches()) {
            sendResetRequest(email)
        } else {
            Observable.just(ResetPasswordViewState.InvalidEmail)
        }
    }

    private fun sendResetRequest(email: String): Observable<ResetPasswordViewState> {
        // The repository call yields no value, so completion maps to EmailSent. A
        // PasswordResetThrowable becomes EmailNotFound, and any other error becomes NetworkError.
        // A good run emits InProgress, then EmailSent.
        return passwordResetController.resetPassword(email)
            .toSingleDefault<ResetPasswordViewState>(ResetPasswordViewState.EmailSent)
            .onErrorReturn { throwable ->
                if (throwable is PasswordResetThrowable) {
                    ResetPasswordViewState.EmailNotFound

                } else {
                    ResetPasswordViewState.NetworkError(throwable)
                }
            }
            .toObservable()
            .startWith(ResetPasswordViewState.InProgress)
    }

    // endregion Reset methods

    // region Helper methods

    private val emailPattern: Pattern by emailPatternHolder

    // endregion Helper methods
}
