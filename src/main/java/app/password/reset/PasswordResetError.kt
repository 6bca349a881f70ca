/*
 * Sealed set of reset failure kinds; validation failure is its only case.
 */
package app.password.reset

sealed class PasswordResetError {
  object ValidationFailed : PasswordResetError()
}
