/*
 * Carries one email address for a password reset, and nothing else.
 */
package app.passwordreset

data class PasswordReset(
        val email: String
)
