/*
 * Per-field validation errors that also serve as an EditMailEffect; inputErrorExist stays true
 * while either field still has an error.
 */
package com.quavedor.feature.settings.editprofile.mail

import app.password.update.model.ValidationErrorCode
import com.quavedor.data.profile.model.ProfileValidationError

data class InputsError(
    val emailError: ProfileValidationError? = null,
    val passwordError: ValidationErrorCode? = null
) : EditMailEffect() {
  fun inputErrorExist() = (emailError != null || passwordError != null)
}
