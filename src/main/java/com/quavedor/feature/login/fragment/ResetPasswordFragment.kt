/*
 * Hosts the password-reset screen as the view half of an MVI pair. It exposes email text and
 * submit events as streams, and the presenter from createPresenter turns them into states that
 * come back through renderState. Each render first clears the error and progress bar, then shows
 * one state. Dismissing the success dialog pops this screen off the parent back stack.
 */
package com.quavedor.feature.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.quavedor.common.KeyboardUtils
import com.quavedor.common.showSnackbar
import com.quavedor.common.view.dialogs.OkDialog
import com.quavedor.common.view.dialogs.showOnce
import com.quavedor.common.viewBinding
import app.ui.binding.ForgotPasswordBinding as FragmentResetPasswordBinding
import app.injection.InjectableMvpFragment
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActions
import com.jakewharton.rxbinding2.widget.textChanges
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import space.electra.R

class ResetPasswordFragment : InjectableMvpFragment<ResetPasswordView, ResetPasswordPresenter>(), ResetPasswordView,
    OkDialog.DismissListener {

    /**
     * Lazy defers building the presenter until createPresenter asks for it.
     */
    @Inject
    lateinit var presenter: Lazy<ResetPasswordPresenter>

    private val binding by viewBinding(FragmentResetPasswordBinding::bind)

    companion object Factory {

        fun create(): ResetPasswordFragment {
            return ResetPasswordFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_reset_password, container, false)
    }

    override fun createPresenter(): ResetPasswordPresenter {
        return presenter.get()
    }

    override fun emailTextChanges(): InitialValueObservable<CharSequence> {
        return binding.emailEditText.textChanges()
    }

    /**
     * A submit is either the keyboard Done action or a reset button click. Editor actions are
     * mapped to Unit so both streams share one type.
     */
    override fun submitEvents(): Observable<Unit> {
        return Observable.merge(
            binding.emailEditText.editorActions { it == EditorInfo.IME_ACTION_DONE }.map { },
            binding.resetButton.clicks()
        )
    }

    // region View methods

    override fun renderState(resetPasswordViewState: ResetPasswordViewState) {
        // Resetting first means each state shows alone: after InProgress then EmailNotFound, the
        // spinner is hidden and only the error remains.
        clearErrors()

        when (resetPasswordViewState) {

            // The dialog asks for a dismiss listener, and onDismissed below then leaves this
            // screen.
            ResetPasswordViewState.EmailSent -> OkDialog.BUILDER
                .createFromResources(
                    title = R.string.forgot_password__success__title,
                    message = R.string.forgot_password__success__message,
                    withDismissListener = true
                )
                .showOnce(
                    childFragmentManager,
                    "reset_password_success"
                )

            // Both email errors fill the same format string with the email attribute name and a
            // reason: invalid here, not found below.
            ResetPasswordViewState.InvalidEmail -> binding.emailTextInputLayout
                .error = getString(
                R.string.validation_error___format,
                getString(R.string.attributes__user__email),
                getString(R.string.validation_error__invalid)
            )

            ResetPasswordViewState.InProgress -> binding.progressBar.show()

            ResetPasswordViewState.EmailNotFound -> binding.emailTextInputLayout
                .error = getString(
                R.string.validation_error___format,
                getString(R.string.attributes__user__email),
                getString(R.string.validation_error__not_found)
            )

            is ResetPasswordViewState.NetworkError -> showSnackbar(R.string._error_network, 0)
        }
    }

    // endregion View methods

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the soft keyboard on the email field so typing can start at once.
        KeyboardUtils.showKeyboard(binding.emailEditText)
    }

    override fun onDismissed(result: Int) {
        parentFragmentManager.popBackStack()
    }

    /**
     * Hides any error text and spinner left from the previous state.
     */
    private fun clearErrors() {
        binding.run {
            emailTextInputLayout.error = null
            progressBar.hide()
        }
    }
}
