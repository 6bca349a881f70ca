/*
 * Throwable carrying the first email and first password error codes for the credentials step.
 * Either code is null when that field had no error.
 */
package com.quavedor.register.core.data

import com.quavedor.register.core.data.model.CredentialStepDataInvalidError

data class CredentialsStepThrowable(
    val emailError: CredentialStepDataInvalidError.EmailErrorCode? = null,
    val passwordError: CredentialStepDataInvalidError.PasswordErrorCode? = null
) : Throwable()
