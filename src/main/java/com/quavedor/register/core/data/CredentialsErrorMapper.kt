/*
 * Converts API validation failures from the credentials step into a CredentialsStepThrowable
 * holding the first email and first password error codes. These codes are parsed with Gson from
 * the error's details. map is the entry point, and every other throwable passes through unchanged.
 */
package com.quavedor.register.core.data

import com.quavedor.errorhandling.QuavedorApiError
import com.quavedor.register.core.data.model.CredentialStepDataInvalidError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CredentialsErrorMapper(private val gson: Gson) {
    /**
     * The subclass captures the generic type so Gson can read it at runtime.
     */
    class CredentialsTypeToken : TypeToken<CredentialStepDataInvalidError>()
    private fun mapValidationError(e: QuavedorApiError): Throwable = when (e) {
        is QuavedorApiError.ValidationError -> {
            // When either list is absent or empty, firstOrNull leaves the matching field null.
            gson.fromJson<CredentialStepDataInvalidError>(
                e.details, CredentialsTypeToken().type
            ).let { error ->
                CredentialsStepThrowable(
                    emailError = error.emailErrors?.firstOrNull(),
                    passwordError = error.passwordErrors?.firstOrNull()
                )
            }
        }
        else -> e
    }

    fun map(throwable: Throwable): Throwable = when (throwable) {
        is QuavedorApiError -> mapValidationError(throwable)
        else -> throwable
    }
}
