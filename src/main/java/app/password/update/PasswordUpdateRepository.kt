/*
 * Sends the current and new passwords to the update endpoint and replaces any error with the
 * parser's result, so field validation failures reach subscribers as PasswordUpdateThrowable.
 */
package app.password.update

import app.password.update.model.PasswordUpdate
import io.reactivex.Completable

class PasswordUpdateRepository(
  private val passwordApi: PasswordUpdateApi,
  private val passwordUpdateErrorParser: PasswordUpdateErrorParser
) {

  fun updatePassword(currentPassword: String, newPassword: String): Completable =
    passwordApi.updatePassword(PasswordUpdate(currentPassword, newPassword))
      .onErrorResumeNext {
        Completable.error(passwordUpdateErrorParser.parse(it))
      }
}
