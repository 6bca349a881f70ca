/*
 * Request body that pairs the current and new password for the update endpoint.
 */
package app.password.update.model

data class PasswordUpdate(
  val currentPassword: String,
  val newPassword: String
)
