/*
 * Shows a change-password form whose three fields feed text changes to a presenter and whose
 * per-field errors, retry snackbar and progress spinner are drawn from the view states that come
 * back. Submitting is triggered from three merged sources: the floating button, the keyboard Done
 * action on the repeat field, and the snackbar retry, which is routed through a subject. A `State`
 * is drawn field by field, while an `EmptyState` is treated as success: the finish image is shown
 * and the screen pops off the back stack. The keyboard opens on the current-password field when
 * the view is created and is hidden before the view is destroyed.
 */
package com.quavedor.feature.settings.editprofile.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import app.ui.binding.ChangePasswordBinding as FragmentChangePasswordBinding
import app.password.update.PasswordValidationError
import app.password.update.model.ValidationErrorCode
import com.quavedor.common.hideKeyboard
import com.quavedor.common.showKeyboard
import com.quavedor.feature.settings.base.BindingMvpFragment
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActions
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import space.electra.R

class EditPasswordFragment : BindingMvpFragment<EditPasswordView, EditPasswordPresenter, FragmentChangePasswordBinding>(), EditPasswordView {
    /**
     * Wrapped in `dagger.Lazy`, so the presenter is only created when `createPresenter` calls
     * `get()`.
     */
    @Inject
    lateinit var presenter: dagger.Lazy<EditPasswordPresenter>

    /**
     * Receives `Unit` when the error snackbar's retry action fires, and is merged into
     * `submitClicks`, so a retry follows the same path as a normal submit.
     */
    private val submitClicksSubject = PublishSubject.create<Unit>()

    /**
     * Built lazily so `contentBinding` is read only on first use, and every call to
     * `currentPasswordChanges` then returns this same observable.
     */
    private val currentPasswordInput by lazy {
        contentBinding.currentPasswordEditText.textChanges()
    }
    private val newPasswordInput by lazy {
        contentBinding.newPasswordEditText.textChanges()
    }
    private val newRepeatPasswordInput by lazy {
        contentBinding.newRepeatPasswordEditText.textChanges()
    }

    /**
     * A null code clears the field's error; any other code builds the message from the field label
     * plus a reason string.
     */
    private fun setCurrentPasswordError(error: ValidationErrorCode?) {
        contentBinding.currentPasswordTextInputLayout.error = when (error) {
            null -> null
            ValidationErrorCode.IS_EMPTY -> {
                getString(
                    R.string.validation_error___format,
                    getString(R.string.attributes__change_password__current_password),
                    getString(R.string.validation_error__blank)
                )
            }
            ValidationErrorCode.IS_INVALID -> {
                getString(
                    R.string.validation_error___format,
                    getString(R.string.attributes__change_password__current_password),
                    getString(R.string.validation_error__invalid)
                )
            }
        }
    }

    /**
     * The `when` covers every `PasswordValidationError` subtype plus null, so it needs no `else`.
     * `TooShort` and `TooLong` put their limit into the reason as text, so a `minimum` of 8
     * becomes the argument "8".
     */
    private fun setNewPasswordError(error: PasswordValidationError?) {
        contentBinding.newPasswordTextInputLayout.error = when (error) {
            is PasswordValidationError.TooShort -> {
                getString(
                    R.string.validation_error___format,
                    getString(R.string.attributes__change_password__new_password),
                    getString(
                        R.string.validation_error__too_short,
                        error.minimum.toString()
                    )
                )
            }
            is PasswordValidationError.TooLong -> {
                getString(
                    R.string.validation_error___format,
                    getString(R.string.attributes__change_password__new_password),
                    getString(
                        R.string.validation_error__too_long,
                        error.maximum.toString()
                    )
                )
            }
            PasswordValidationError.Invalid -> {
                getString(
                    R.string.validation_error___format,
                    getString(R.string.attributes__change_password__new_password),
                    getString(R.string.validation_error__invalid)
                )
            }
            PasswordValidationError.Empty -> {
                getString(
                    R.string.validation_error___format,
                    getString(R.string.attributes__change_password__new_password),
                    getString(R.string.validation_error__blank)
                )
            }
            null -> null
        }
    }

    /**
     * `NOT_MATCHING` is the only case, and its error is shown under the repeat field.
     */
    private fun setNewRepeatPasswordError(error: EditPasswordViewState.NewPasswordInputsError?) {
        contentBinding.newRepeatPasswordTextInputLayout.error = when (error) {
            null -> null
            EditPasswordViewState.NewPasswordInputsError.NOT_MATCHING -> {
                getString(R.string.settings__change_password__passwords_mismatch)
            }
        }
    }

    /**
     * A null error dismisses any open snackbar, so a state without this error removes a snackbar
     * left by an earlier state.
     */
    private fun handleOtherError(error: EditPasswordViewState.OtherError?) {
        if (error == null) {
            dismissSnackbar()
        } else when (error) {
            EditPasswordViewState.OtherError.UNKNOWN_ERROR -> showErrorSnackbar {
                submitClicksSubject.onNext(Unit)
            }
        }
    }

    private fun renderProgress(state: EditPasswordViewState.ProgressState) {
        // This local shadows the `formBinding` property and holds only the progress button's
        // binding.
        val formBinding= formBinding.fabProgressDoneEditProfile
        when (state) {
            EditPasswordViewState.ProgressState.IN_PROGRESS -> formBinding.fabProgressCircle.showProgress()
            EditPasswordViewState.ProgressState.IDLE -> formBinding.fabProgressCircle.hideProgress()
        }
    }

    /**
     * Every part is set on each render, so errors missing from the new state are cleared with null
     * rather than left over from the last one.
     */
    private fun renderContent(state: EditPasswordViewState.State) {
        setCurrentPasswordError(state.inputsError?.currentPasswordError)
        setNewPasswordError(state.inputsError?.newPasswordError)
        setNewRepeatPasswordError(state.newPasswordInputsError)
        handleOtherError(state.otherError)
        renderProgress(state.progressState)
    }

    override fun createPresenter(): EditPasswordPresenter = presenter.get()

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ) = FragmentChangePasswordBinding.inflate(layoutInflater, container, false)

    /**
     * Each call builds new click and editor-action observables, and any of the three merged
     * sources triggers a submit.
     */
    override fun submitClicks(): Observable<Unit> {
        val fabClicks = formBinding.fabProgressDoneEditProfile.fabProgressCircle.clicks()
        // The predicate lets only `IME_ACTION_DONE` through, and each action is mapped to `Unit`
        // so it matches the other sources.
        val keyboardDoneClicks = contentBinding.newRepeatPasswordEditText.editorActions(Predicate<Int> { it == EditorInfo.IME_ACTION_DONE }).map { Unit }
        return Observable.merge(submitClicksSubject, fabClicks, keyboardDoneClicks)
    }

    override fun onDestroyView() {
        // Runs before `super` so the edit text's view still exists when the keyboard is hidden.
        contentBinding.currentPasswordEditText.hideKeyboard()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding.currentPasswordEditText.showKeyboard()
    }

    override fun render(viewState: EditPasswordViewState) {
        // View states other than `State` and `EmptyState` are ignored.
        if (viewState is EditPasswordViewState.State) renderContent(viewState)
        else if (viewState is EditPasswordViewState.EmptyState) {
            formBinding.fabProgressDoneEditProfile.fabProgressCircle.showFinishImage()
            // Leaves the screen right after the finish image is shown.
            findNavController().navigateUp()
        }
    }

    /**
     * Each getter returns the lazily created observable for its field.
     */
    override fun currentPasswordChanges(): InitialValueObservable<CharSequence> = currentPasswordInput
    override fun newRepeatPasswordChanges(): InitialValueObservable<CharSequence> = newRepeatPasswordInput
    override fun newPasswordChanges(): InitialValueObservable<CharSequence> = newPasswordInput
}
