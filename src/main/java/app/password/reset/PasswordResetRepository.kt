/*
 * Sends a reset request for one email through the API and sends any error through the parser, so
 * subscribers get PasswordResetThrowable for validation failures.
 */
package app.password.reset

import app.passwordreset.PasswordReset
import io.reactivex.Completable

class PasswordResetRepository(
  private val passwordResetApi: PasswordResetApi,
  private val passwordResetErrorParser: PasswordResetErrorParser
) {

  fun resetPassword(email: String): Completable =
    passwordResetApi.resetPassword(PasswordReset(email))
      .onErrorResumeNext {
        Completable.error(passwordResetErrorParser.parse(it))
      }
}
