package com.quavedor.feature.register.emailpassword

import com.quavedor.register.core.data.model.CredentialStepDataInvalidError.EmailErrorCode
import com.quavedor.register.core.data.model.CredentialStepDataInvalidError.PasswordErrorCode

/**
 * States emitted by [EmailPasswordPresenter] and rendered by [EmailPasswordView].
 */
sealed class EmailPasswordViewState {
    /**
     * Emitted once field errors no longer apply.
     */
    object Idle : EmailPasswordViewState()

    /**
     * Emitted while credentials are being submitted.
     */
    object Loading : EmailPasswordViewState()

    /**
     * Any submit failure other than a CredentialsStepThrowable.
     */
    object UnknownError : EmailPasswordViewState()

    /**
     * Emitted if user enters wrong credentials.
     *
     * @property emailError not null if there is an issue with the email.
     * @property passwordError not null if there is an issue with the password.
     */
    data class WrongCredentials(
        val emailError: EmailErrorCode? = null,
        val passwordError: PasswordErrorCode? = null
    ) : EmailPasswordViewState()

    /**
     * Emitted after the repository accepts the credentials step.
     */
    object Completed : EmailPasswordViewState()
}
