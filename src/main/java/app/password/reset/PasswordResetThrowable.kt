/*
 * Throwable holding an optional reset error kind, built by the reset error parser.
 */
package app.password.reset

data class PasswordResetThrowable(val passwordResetError: PasswordResetError? = null) : Throwable()
