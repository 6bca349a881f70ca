/*
 * Maps an API validation error to a reset-specific throwable and passes every other throwable
 * through unchanged.
 */
package app.password.reset

import com.quavedor.errorhandling.QuavedorApiError

class PasswordResetErrorParser {

  fun parse(throwable: Throwable): Throwable =
    if (throwable is QuavedorApiError.ValidationError) {
      PasswordResetThrowable(PasswordResetError.ValidationFailed)
    } else {
      throwable
    }
}
