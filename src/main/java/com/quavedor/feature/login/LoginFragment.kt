/*
 * Builds the login form's view side of an MVI pair with LoginPresenter. The form's submit actions
 * go out as a stream of UserCredentials through intents(). Each state the presenter sends back
 * arrives in render, which first clears earlier errors and the progress bar and then draws the new
 * state. A window-security lifecycle observer is attached while the view is set up.
 */
package com.quavedor.feature.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.quavedor.common.goToFragmentAndAddToBackStack
import com.quavedor.common.showKeyboard
import com.quavedor.common.showSnackbar
import com.quavedor.common.viewBinding
import app.ui.binding.LoginBinding as FragmentLoginBinding
import com.quavedor.feature.login.fragment.ResetPasswordFragment
import com.quavedor.feature.main.MainActivity
import app.injection.InjectableMvpFragment
import com.quavedor.securescreenmanager.SecureScreenLifecycleObserver
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActions
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider
import space.electra.R

class LoginFragment : InjectableMvpFragment<LoginView, LoginPresenter>(), LoginView {

  @Inject
  lateinit var presenter: Provider<LoginPresenter>

  @Inject
  lateinit var secureScreenLifecycleObserver: SecureScreenLifecycleObserver

  /**
   * The binding is only usable between view creation and destruction.
   */
  private val binding by viewBinding(FragmentLoginBinding::bind)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = inflater.inflate(R.layout.fragment_login, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Pushes the reset-password screen into fragmentContainer and onto the back stack, so Back
    // returns to this form.
    binding.forgotPasswordText.setOnClickListener { openNavigationTarget() }
    binding.emailEditText.showKeyboard()

    lifecycle.addObserver(secureScreenLifecycleObserver)
  }

  override fun createPresenter(): LoginPresenter {
    // Each call obtains a presenter from the Provider rather than holding one.
    return presenter.get()
  }

  /**
   * Either a button click or the keyboard's Done on the password field counts as a submit. The
   * field texts are read when the submit fires, not when typing happens.
   */
  override fun intents(): Observable<UserCredentials> {
    return Observable.merge(
            binding.loginButton.clicks(),
            binding.passwordEditText.editorActions(ImeDoneFilter::apply).map(ImeDoneConsumer::apply),
    ).map { UserCredentials(binding.emailEditText.text.toString(), binding.passwordEditText.text.toString()) }
  }

  override fun render(loginViewState: LoginViewState) {
    // Clearing first means every state starts from blank errors and a hidden progress bar. For
    // example, Idle followed by CredentialsValidation hides the spinner and then shows only the
    // field errors.
    resetErrors()
    when (loginViewState) {
      is LoginViewState.Success -> with(MainActivity.createLaunchIntent(requireContext())) {
        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(this)
        requireActivity().finish()
      }
      is LoginViewState.CredentialsValidation -> showValidationErrors(loginViewState)
      is LoginViewState.NetworkError -> showSnackbar(R.string._error_network, 0)
      is LoginViewState.InvalidCredentials -> showWrongCredentials()
      is LoginViewState.Idle -> showLoading()
    }
  }

  private fun resetErrors() {
    with(binding) {
      emailTextInputLayout.error = null
      passwordTextInputLayout.error = null
      progressBar.hide()
    }
  }

  private fun openNavigationTarget() {
    goToFragmentAndAddToBackStack(R.id.fragmentContainer, ResetPasswordFragment.create())
  }

  private fun showValidationErrors(validation: LoginViewState.CredentialsValidation) {
    with(binding) {
      if (!validation.isMailCorrect) {
        emailTextInputLayout.error = getString(
                R.string.validation_error___format,
                getString(R.string.attributes__user__email),
                getString(R.string.validation_error__invalid),
        )
      }
      if (!validation.isPasswordCorrect) {
        passwordTextInputLayout.error = getString(
                R.string.validation_error___format,
                getString(R.string.attributes__user__password),
                getString(R.string.validation_error__blank),
        )
      }
    }
  }

  private fun showLoading() {
    binding.progressBar.show()
  }

  private fun showWrongCredentials() {
    // A non-null single space puts the email field into its error state without text, while the
    // message appears only under the password.
    binding.emailTextInputLayout.error = " "
    binding.passwordTextInputLayout.error = getString(R.string.login__error__wrong_credentials__title)
  }

  private object ImeDoneFilter {
    /**
     * Filters editorActions so other IME actions are ignored.
     */
    fun apply(actionId: Int) = actionId == EditorInfo.IME_ACTION_DONE
  }

  private object ImeDoneConsumer {
    /**
     * Maps each action to Unit so it merges with clicks(), which also emits Unit.
     */
    fun apply(actionId: Int) = Unit
  }
}
