/*
 * Gson target for validation details: per-field lists of error codes, null when absent.
 */
package app.password.update.model

data class PasswordUpdateDataInvalidError(
  var newPassword: List<String>? = null,
  var currentPassword: List<ValidationErrorCode>? = null
)
