/*
 * Per-field validation errors carried as a PasswordAction; a null field means that input has no
 * error.
 */
package com.quavedor.feature.settings.editprofile.password

import app.password.update.PasswordValidationError
import app.password.update.model.ValidationErrorCode

data class InputsError(
    val currentPasswordError: ValidationErrorCode? = null,
    val newPasswordError: PasswordValidationError? = null
) : PasswordAction()
