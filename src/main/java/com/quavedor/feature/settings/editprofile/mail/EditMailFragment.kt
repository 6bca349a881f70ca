/*
 * Edit-email screen view that exposes the email and current-password text streams plus one merged
 * submit stream, and draws the view states it is given. Submits come from the done button, the
 * keyboard Done action and the error snackbar's retry, which feeds a subject. An `EmptyState` ends
 * the screen with a finish animation and navigates back, while a `State` updates the progress
 * button, the field errors and the snackbar. The email field is prefilled from the navigation
 * arguments only when the fragment is first created.
 */
package com.quavedor.feature.settings.editprofile.mail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.password.update.model.ValidationErrorCode
import app.ui.binding.EditMailBinding as FragmentEditMailBinding
import com.quavedor.common.KeyboardUtils
import com.quavedor.data.profile.model.ProfileValidationError
import com.quavedor.feature.settings.base.BindingMvpFragment
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.editorActions
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider
import space.electra.R

internal class EditMailFragment :
    BindingMvpFragment<
        EditProfileMailView,
        EditProfileMailPresenter,
        FragmentEditMailBinding
        >(),
    EditProfileMailView {

    // Injected as `dagger.Lazy`, so the presenter is built only when `createPresenter` first calls
    // `get()`, and later calls return the same instance.
    @Inject
    lateinit var presenter: dagger.Lazy<EditProfileMailPresenter>
    // Bridges the snackbar retry into the submit stream; a `PublishSubject` delivers only to
    // current subscribers, so emissions made before `submitClicks` is subscribed are dropped.
    private val submitSubject = PublishSubject.create<Unit>()
    // Read lazily from the fragment arguments; a missing or null `userProfile` makes `fromBundle`
    // throw on first access.
    private val args by navArgs<EditMailFragmentArgs>()

    override fun createPresenter(): EditProfileMailPresenter = presenter.get()

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): FragmentEditMailBinding =
        FragmentEditMailBinding.inflate(layoutInflater, container, false)

    // Each access creates a new observable; on subscribe it first emits the field's current text,
    // then every change.
    override val emailTextObservable: InitialValueObservable<CharSequence> get() = contentBinding.emailEditText.textChanges()

    override val passwordTextObservable: InitialValueObservable<CharSequence> get() = contentBinding.passwordEditText.textChanges()

    // Every call builds fresh click and editor-action observables, so each subscriber gets its own
    // listeners.
    override fun submitClicks(): Observable<Unit> {
        val fabClicks = formBinding.fabProgressDoneEditProfile.fabProgressCircle.clicks()
        // The predicate both filters and consumes the action: only `IME_ACTION_DONE` counts as a
        // submit, and other IME actions keep their default handling.
        val keyboardClicks = contentBinding.passwordEditText.editorActions { actionId -> actionId == EditorInfo.IME_ACTION_DONE }
        // The editor action event is mapped to `Unit` so all three sources share one type.
        return Observable.merge(submitSubject, fabClicks, keyboardClicks.map { Unit })
    }

    override fun renderState(editMailViewState: EditProfileMailViewState) {
        when (editMailViewState) {
            // An empty state means the save finished, so the screen shows completion and leaves.
            EditProfileMailViewState.EmptyState -> {
                formBinding.fabProgressDoneEditProfile.fabProgressCircle.showFinishImage()
                findNavController().navigateUp()
            }
            is EditProfileMailViewState.State ->
                renderContent(editMailViewState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `savedInstanceState` is null only on first creation. After recreation the `EditText`
        // restores the user's edited text, so the prefill is skipped and does not overwrite it.
        savedInstanceState ?: fillEmail()
        KeyboardUtils.showKeyboard(contentBinding.emailEditText)
    }

    private fun renderContent(state: EditProfileMailViewState.State) {
        val button = formBinding.fabProgressDoneEditProfile.fabProgressCircle
        // Any progress state other than the two handled ones leaves the button as it is.
        when (state.progressState) {
            EditProfileMailViewState.ProgressState.IN_PROGRESS -> button.showProgress()
            EditProfileMailViewState.ProgressState.IDLE -> button.hideProgress()
            else -> Unit
        }
        showFormErrors(state.inputsError)
        // Each render fully sets the snackbar from the state. A null `otherError` removes any
        // shown snackbar, and a non-null one offers a retry that pushes into `submitSubject`,
        // re-submitting as if the button were tapped.
        if (state.otherError == null) {
            dismissSnackbar()
        } else {
            showErrorSnackbar {
                submitSubject.onNext(Unit)
            }
        }
    }

    private fun showFormErrors(inputsError: InputsError?) {

        // Used as an expression with no `else`, so these branches must cover `null` and every
        // `ProfileValidationError` value. Each message joins the field name and the reason through
        // the shared format string.
        contentBinding.emailTextInputLayout.error = when (inputsError?.emailError) {
            null -> null
            ProfileValidationError.IS_INVALID -> getString(R.string.validation_error___format,
                getString(R.string.attributes__user__email),
                getString(R.string.validation_error__invalid))
            ProfileValidationError.IS_ALREADY_TAKEN -> getString(R.string.validation_error___format,
                getString(R.string.attributes__user__email),
                getString(R.string.validation_error__taken))
            ProfileValidationError.IS_EMPTY -> getString(R.string.validation_error___format,
                getString(R.string.attributes__user__email),
                getString(R.string.validation_error__blank))

        }

        // Password errors use a different enum, `ValidationErrorCode`, and are labelled as the
        // current password.
        contentBinding.passwordTextInputLayout.error = when (inputsError?.passwordError) {
            null -> null
            ValidationErrorCode.IS_INVALID -> getString(R.string.validation_error___format,
                getString(R.string.attributes__change_password__current_password),
                getString(R.string.validation_error__invalid))
            ValidationErrorCode.IS_EMPTY -> getString(R.string.validation_error___format,
                getString(R.string.attributes__change_password__current_password),
                getString(R.string.validation_error__blank))
        }
    }

    private fun fillEmail() {
        contentBinding.emailEditText.setText(args.userProfile.contactEmail)
    }

}
