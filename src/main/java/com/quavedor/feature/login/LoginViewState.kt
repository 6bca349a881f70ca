package com.quavedor.feature.login

sealed class LoginViewState {
  /**
   * The user was signed in.
   */
  object Success : LoginViewState()

  /**
   * The server rejected the credentials.
   */
  object InvalidCredentials : LoginViewState()

  /**
   * Any other error of the login request.
   */
  data class NetworkError(val error: Throwable) : LoginViewState()

  /**
   * Result of the local validation of the user credentials.
   */
  class CredentialsValidation(private val mailCorrect: Boolean, private val passwordCorrect: Boolean) : LoginViewState() {
    val isMailCorrect get() = mailCorrect
    val isPasswordCorrect get() = passwordCorrect

    override fun equals(other: Any?) = this === other || other is CredentialsValidation && mailCorrect == other.mailCorrect && passwordCorrect == other.passwordCorrect

    override fun hashCode() = (if (mailCorrect) 1 else 0) * 31 + (if (passwordCorrect) 1 else 0)

    override fun toString() = "InitialCredentialsParse(mailCorrect=$mailCorrect, passwordCorrect=$passwordCorrect)"
  }

  /**
   * Emitted while the login request is running.
   */
  object Idle : LoginViewState()
}
