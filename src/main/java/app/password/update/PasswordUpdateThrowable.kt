/*
 * Throwable holding optional current-password and new-password errors built by the update parser.
 */
package app.password.update

import app.password.update.model.ValidationErrorCode

data class PasswordUpdateThrowable(
  val currentPasswordError: ValidationErrorCode? = null,
  val newPasswordError: PasswordValidationError? = null
) : Throwable()
