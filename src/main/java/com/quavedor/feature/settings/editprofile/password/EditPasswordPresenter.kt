/*
 * Turns each submit click, paired with the latest text of the three password fields, into a stream
 * of PasswordAction values for a mismatch, a blank field or a repository update. It folds those
 * actions with reduce into the view state, which is rendered on the main thread. The text intents
 * are kept in fields so that error streams can subscribe to them again and clear an error once its
 * field changes.
 */
package com.quavedor.feature.settings.editprofile.password

import app.password.update.PasswordUpdateRepository
import app.password.update.PasswordUpdateThrowable
import app.password.update.PasswordValidationError
import app.password.update.model.ValidationErrorCode
import com.quavedor.feature.settings.editprofile.password.EditPasswordViewState.OtherError
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers

class EditPasswordPresenter(private val changePasswordController: PasswordUpdateRepository) :
    MviBasePresenter<EditPasswordView, EditPasswordViewState>() {

    /**
     * Assigned in bindIntents. inputsErrors and passwordsMismatch subscribe to these fields, so
     * calling either of them before bindIntents throws on the lateinit access.
     */
    private lateinit var currentPasswordIntent: Observable<String>
    private lateinit var newPasswordIntent: Observable<String>
    private lateinit var newRepeatPasswordIntent: Observable<String>

    /**
     * Copies the current State, so any field an action does not set keeps its value; only Dismiss
     * leaves State, and it returns EmptyState.
     */
    private fun EditPasswordViewState.State.reduce(action: PasswordAction) =
        when (action) {
            // Sent when the update fails with any error other than PasswordUpdateThrowable; it
            // stops the progress and sets UNKNOWN_ERROR.
            PasswordAction.Success -> copy(
                progressState = EditPasswordViewState.ProgressState.IDLE,
                otherError = OtherError.UNKNOWN_ERROR
            )
            // Sent by passwordsMismatch after either new-password field changes, and clears
            // NOT_MATCHING.
            PasswordAction.Failure -> copy(
                newPasswordInputsError = null
            )
            PasswordAction.Cancel -> copy(inputsError = null)
            PasswordAction.Dismiss -> EditPasswordViewState.EmptyState
            // First action of every update attempt; it shows progress and clears any earlier
            // unknown error.
            PasswordAction.Retry -> copy(
                progressState = EditPasswordViewState.ProgressState.IN_PROGRESS,
                otherError = null
            )
            // First action of passwordsMismatch; inputsError keeps whatever value it had.
            PasswordAction.Navigate -> copy(
                progressState = EditPasswordViewState.ProgressState.IDLE,
                newPasswordInputsError = EditPasswordViewState.NewPasswordInputsError.NOT_MATCHING
            )
            is InputsError -> copy(
                progressState = EditPasswordViewState.ProgressState.IDLE,
                inputsError = action
            )
        }

    /**
     * The update completes without a value, so completion becomes Dismiss. Retry is emitted before
     * the call is subscribed, so progress shows at once. A PasswordUpdateThrowable is turned into
     * the inputsErrors stream.
     */
    private fun changePassword(currentPassword: String, newPassword: String) =
        changePasswordController.updatePassword(currentPassword, newPassword)
            .toSingleDefault<PasswordAction>(PasswordAction.Dismiss)
            .toObservable()
            .startWith(PasswordAction.Retry)
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable is PasswordUpdateThrowable) {
                    throwable.inputsErrors()
                } else {
                    Observable.just(PasswordAction.Success)
                }
            }

    /**
     * Emits the seed InputsError, then clears each error the next time its field emits. Example:
     * errors (a, b) emit (a, b); a new-password edit then emits (a, null); a current-password edit
     * gives (null, null), which takeWhile drops, so the stream ends and Cancel follows. With no
     * errors at all, the seed itself fails takeWhile and only Cancel is emitted.
     */
    private fun PasswordUpdateThrowable.inputsErrors(): Observable<PasswordAction> {
        val actions = mutableListOf<Maybe<EditedField>>()
        if (this.currentPasswordError != null) {
            actions += currentPasswordIntent.firstElement().map {
                EditedField.CURRENT_PASSWORD_EDITED
            }
        }
        if (this.newPasswordError != null) {
            actions += newPasswordIntent.firstElement().map {
                EditedField.NEW_PASSWORD_EDITED
            }
        }
        // Each edited field clears its error; once no error is left the inputs error is dropped
        return Maybe.merge(actions)
            .distinctUntilChanged()
            .scan(
                InputsError(
                    currentPasswordError = this.currentPasswordError,
                    newPasswordError = this.newPasswordError
                )
            ) { oldState, partialChange ->
                when (partialChange) {
                    EditedField.CURRENT_PASSWORD_EDITED -> oldState.copy(currentPasswordError = null)
                    EditedField.NEW_PASSWORD_EDITED -> oldState.copy(newPasswordError = null)
                }
            }
            .toObservable()
            .takeWhile { it.currentPasswordError != null || it.newPasswordError != null }
            .cast(PasswordAction::class.java)
            .concatWith(Observable.just(PasswordAction.Cancel))
    }

    /**
     * Flags the mismatch at once, then emits Failure on the first change to either new-password
     * field; any later changes are ignored.
     */
    private fun passwordsMismatch(): Observable<PasswordAction> {
        return Maybe.merge(
            newPasswordIntent.firstElement().map { },
            newRepeatPasswordIntent.firstElement().map { }
        )
            .firstElement()
            .map<PasswordAction> {
                PasswordAction.Failure
            }
            .toObservable()
            .startWith(PasswordAction.Navigate)
    }

    private fun validatePasswords(currentPassword: String, newPassword: String):
            Observable<PasswordAction> {
        // isBlank treats input made only of whitespace as empty. Blank fields get a locally built
        // PasswordUpdateThrowable, so they clear through inputsErrors in the same way as
        // repository errors.
        val currentPasswordEmpty = currentPassword.isBlank()
        val newPasswordEmpty = newPassword.isBlank()
        return if (currentPasswordEmpty || newPasswordEmpty) {
            PasswordUpdateThrowable(
                if (currentPasswordEmpty) ValidationErrorCode.IS_EMPTY else null,
                if (newPasswordEmpty) PasswordValidationError.Invalid else null
            ).inputsErrors()
        } else {
            changePassword(currentPassword, newPassword)
        }
    }


    override fun bindIntents() {
        // The view supplies CharSequence, and the presenter compares and sends the text as String.
        currentPasswordIntent = intent { it.currentPasswordChanges() }.map { it.toString() }
        newPasswordIntent = intent { it.newPasswordChanges() }.map { it.toString() }
        newRepeatPasswordIntent = intent { it.newRepeatPasswordChanges() }.map { it.toString() }

        subscribeViewState(
            intent { it.submitClicks() }
                .withLatestFrom(
                    currentPasswordIntent,
                    newPasswordIntent,
                    newRepeatPasswordIntent,
                    Function4 { _, currentPassword, newPassword, newPasswordRepeated ->
                        Triple(currentPassword, newPassword, newPasswordRepeated)
                    }
                )
                .observeOn(Schedulers.io())
                .switchMap { (currentPassword, newPassword, repeatNewPassword) ->
                    if (newPassword != repeatNewPassword) {
                        passwordsMismatch()
                    } else {
                        validatePasswords(currentPassword, newPassword)
                    }
                }
                .scan<EditPasswordViewState>(EditPasswordViewState.State()) { oldState, partialChange ->
                    when (oldState) {
                        is EditPasswordViewState.State -> oldState.reduce(partialChange)
                        is EditPasswordViewState.EmptyState -> oldState
                    }
                }.observeOn(AndroidSchedulers.mainThread()), { view, viewState -> view.render(viewState) }
        )
    }

    /**
     * Marks which field's change arrived in inputsErrors.
     */
    internal enum class EditedField {
        CURRENT_PASSWORD_EDITED,
        NEW_PASSWORD_EDITED
    }
}
