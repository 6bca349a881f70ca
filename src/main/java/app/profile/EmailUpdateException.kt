/*
 * Carries the first email and current-password validation codes from a failed email update; either
 * one may be null.
 */
package app.profile

import app.password.update.model.ValidationErrorCode
import com.quavedor.data.profile.model.ProfileValidationError

data class EmailUpdateException(
        val emailError: ProfileValidationError?,
        val passwordError: ValidationErrorCode?
): Throwable()
