/*
 * Registration step for email and password. The fragment exposes field text changes and "next"
 * triggers as observables to EmailPasswordPresenter, and render draws each EmailPasswordViewState
 * the presenter sends back. A "next" trigger can come from the FAB, from the Done key on the
 * password field or from the retry snackbar, and all three merge into one stream. Field errors go
 * on the TextInputLayouts, and the retry snackbar is kept so later states can dismiss it. On
 * Completed the host activity is told registration is finished.
 */
package com.quavedor.feature.register.emailpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import app.injection.InjectableMvpFragment
import com.quavedor.common.KeyboardUtils
import com.quavedor.common.getStringFormatted
import com.quavedor.common.requestAutoFill
import com.quavedor.common.showSnackbarIndefinite
import com.quavedor.common.viewBinding
import app.ui.binding.EmailRegisterBinding as FragmentRegisterEmailPasswordBinding
import com.quavedor.register.core.data.model.CredentialStepDataInvalidError
import com.quavedor.register.core.data.model.CredentialStepDataInvalidError.EmailErrorCode
import registration.callbacks.RegistrationCallbacks as NextStepListener
import com.quavedor.securescreenmanager.SecureScreenLifecycleObserver
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActions
import com.jakewharton.rxbinding2.widget.textChanges
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import space.electra.R

class EmailPasswordFragment : InjectableMvpFragment<EmailPasswordView, EmailPasswordPresenter>(),
        EmailPasswordView {

    companion object {
        fun newInstance(): EmailPasswordFragment = EmailPasswordFragment()
    }

    /**
     * Lazy defers building the presenter until createPresenter calls get.
     */
    @Inject lateinit var presenter: Lazy<EmailPasswordPresenter>
    @Inject lateinit var secureScreenLifecycleObserver: SecureScreenLifecycleObserver

    /**
     * Emits when the retry snackbar action is tapped; merged into nextButtonClicks so a retry
     * resubmits like tapping next.
     */
    private val retryActionClicksSubject = PublishSubject.create<Unit>()
    /**
     * Holds the latest retry snackbar so that Loading, WrongCredentials, Idle and Completed can
     * dismiss one left over from an earlier UnknownError.
     */
    private var errorSnackbar: Snackbar? = null

    private val binding: FragmentRegisterEmailPasswordBinding by viewBinding(FragmentRegisterEmailPasswordBinding::bind)

    /**
     * Each email error code passes the shared "attribute + reason" format, the email attribute
     * name and its reason resource to getStringFormatted.
     */
    private fun getEmailErrorMessage(error: EmailErrorCode) = requireContext().run {
        when (error) {
            EmailErrorCode.IS_INVALID -> this.getStringFormatted(
                    R.string.validation_error___format,
                    R.string.attributes__user__email,
                    R.string.validation_error__invalid
            )
            EmailErrorCode.IS_BLANK -> this.getStringFormatted(
                    R.string.validation_error___format,
                    R.string.attributes__user__email,
                    R.string.validation_error__blank
            )
            EmailErrorCode.IS_ALREADY_TAKEN -> this.getStringFormatted(
                    R.string.validation_error___format,
                    R.string.attributes__user__email,
                    R.string.validation_error__taken
            )
        }
    }

    private fun getPasswordErrorMessage(
            error: CredentialStepDataInvalidError.PasswordErrorCode
    ) = when (error) {
        CredentialStepDataInvalidError.PasswordErrorCode.IS_BLANK ->
            requireContext().getStringFormatted(
                    R.string.validation_error___format,
                    R.string.attributes__user__password,
                    R.string.validation_error__blank
            )
        // Unlike IS_BLANK, these branches resolve each resource with getString and pass a string
        // literal as the argument of the too-short or too-long message.
        CredentialStepDataInvalidError.PasswordErrorCode.TOO_SHORT ->
            getString(
                    R.string.validation_error___format,
                    getString(R.string.attributes__user__password),
                    getString(
                            R.string.validation_error__too_short,
                            "8"
                    )
            )
        CredentialStepDataInvalidError.PasswordErrorCode.TOO_LONG ->
            getString(
                    R.string.validation_error___format,
                    getString(R.string.attributes__user__password),
                    getString(
                            R.string.validation_error__too_long,
                            "128"
                    )
            )
    }

    /**
     * Used by states that need a clean form, with no field errors and no retry snackbar.
     */
    private fun resetState() {
        clearInputErrors()
        dismissErrorSnackbar()
    }

    private fun clearInputErrors() {
        showFieldErrors(emailError = null, passwordError = null)
    }

    private fun dismissErrorSnackbar() {
        errorSnackbar?.dismiss()
    }

    private fun showFieldErrors(
            emailError: EmailErrorCode?,
            passwordError: CredentialStepDataInvalidError.PasswordErrorCode?
    ) = binding.run {
        // A null code sets the error to null, which clears that field's error; a non-null code is
        // turned into a message by the getters above.
        emailTextInputLayout.error = emailError?.run(::getEmailErrorMessage)
        passwordTextInputLayout.error = passwordError?.run(::getPasswordErrorMessage)
    }

    private fun focusEmailField() {
        binding.emailEditText.apply {
            requestFocus()
            KeyboardUtils.showKeyboard(this)
        }
    }

    private fun showRetrySnackbar() {
        // The snackbar is indefinite, so it stays until a later state dismisses it or the user
        // taps its action.
        errorSnackbar = showSnackbarIndefinite(R.string.alert__unknown_error__title) {
            setAction(R.string._action_retry) {
                retryActionClicksSubject.onNext(Unit)
            }
        }
    }

    /**
     * Each state settles field errors, the snackbar and the FAB progress indicator together, so
     * the previous state doesn't linger. For example, Loading after WrongCredentials clears both
     * field errors and shows progress.
     */
    override fun render(viewState: EmailPasswordViewState) = when (viewState) {
        is EmailPasswordViewState.WrongCredentials -> {
            showFieldErrors(viewState.emailError, viewState.passwordError)
            dismissErrorSnackbar()
            binding.nextStepFabEmailPassword.fabProgressCircle.hideProgress()
        }
        EmailPasswordViewState.Completed -> {
            resetState()
            binding.nextStepFabEmailPassword.fabProgressCircle.showFinishImage()
            (activity as NextStepListener).onRegistrationFinished()
        }
        EmailPasswordViewState.Loading -> {
            resetState()
            binding.nextStepFabEmailPassword.fabProgressCircle.showProgress()
        }
        EmailPasswordViewState.UnknownError -> {
            clearInputErrors()
            showRetrySnackbar()
            binding.nextStepFabEmailPassword.fabProgressCircle.hideProgress()
        }
        EmailPasswordViewState.Idle -> {
            resetState()
            binding.nextStepFabEmailPassword.fabProgressCircle.hideProgress()
        }
    }.let { /* noop */ }

    override fun createPresenter(): EmailPasswordPresenter = presenter.get()

    /**
     * textChanges emits the current text on subscription, so the presenter sees the initial field
     * value before any typing.
     */
    override fun emailTextChanges(): InitialValueObservable<CharSequence> {
        return binding.emailEditText.textChanges()
    }

    override fun passwordTextChanges(): InitialValueObservable<CharSequence> {
        return binding.passwordEditText.textChanges()
    }

    override fun nextButtonClicks(): Observable<Unit> = Observable.merge(
            binding.nextStepFabEmailPassword.fabProgressCircle.clicks(),
            binding.passwordEditText.editorActions { it == IME_ACTION_DONE }.map { Unit },
            retryActionClicksSubject
    )

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_register_email_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        focusEmailField()
        view.requestAutoFill()
        // The observer is tied to the fragment's lifecycle, not the view's.
        lifecycle.addObserver(secureScreenLifecycleObserver)
    }
}
