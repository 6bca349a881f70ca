/*
 * Kinds of new-password rejection; the length cases carry the limit the server reports.
 */
package app.password.update

sealed class PasswordValidationError {
  object Empty: PasswordValidationError()
  data class TooShort(val minimum: Int): PasswordValidationError()
  data class TooLong(val maximum: Int): PasswordValidationError()
  object Invalid: PasswordValidationError()
}
