/*
 * Turns a validation error from the password update endpoint into a PasswordUpdateThrowable that
 * holds the first error for each password field. The error's details string is parsed with Gson
 * into per-field lists. Other API errors and throwables that are not API errors pass through
 * unchanged.
 */
package app.password.update

import app.password.update.model.PasswordUpdateDataInvalidError
import com.quavedor.errorhandling.QuavedorApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PasswordUpdateErrorParser(private val gson: Gson) {

  // Needed for Gson to work correctly with the generic type
  private class ValidationErrorTypeToken: TypeToken<PasswordUpdateDataInvalidError>()

  /**
   * Only ValidationError is parsed. Each field stays null when its list is missing or empty.
   */
  private fun parseValidationError(apiError: QuavedorApiError): Throwable =
    if (apiError is QuavedorApiError.ValidationError) {
      val details = gson.fromJson<PasswordUpdateDataInvalidError>(apiError.details, ValidationErrorTypeToken().type)

      val currentPasswordError = details.currentPassword?.firstOrNull()
      // New password errors may carry a length limit, e.g. is_too_short(<n>)
      val newPasswordError = details.newPassword?.firstOrNull()?.let {
        if (it.contains("is_too_short(")) {
          // For "is_too_short(8)", the prefix and suffix are stripped to leave "8", giving
          // TooShort(8). A remainder that is not numeric makes toInt throw.
          val minimumLength =
            it.removeSurrounding("is_too_short(", ")").toInt()
          PasswordValidationError.TooShort(minimumLength)
        } else if (it.contains("is_too_long(")) {
          val maximumLength =
            it.removeSurrounding("is_too_long(", ")").toInt()
          PasswordValidationError.TooLong(maximumLength)
        } else {
          // Any other code maps to Empty, so this parser never produces Invalid.
          PasswordValidationError.Empty
        }
      }

      PasswordUpdateThrowable(currentPasswordError, newPasswordError)
    } else {
      apiError
    }

  /**
   * Throwables that aren't QuavedorApiError are returned untouched.
   */
  fun parse(throwable: Throwable): Throwable =
    if (throwable is QuavedorApiError) {
      parseValidationError(throwable)
    } else {
      throwable
    }
}
