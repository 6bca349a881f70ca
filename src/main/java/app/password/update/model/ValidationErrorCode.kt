/*
 * Error codes Gson reads for the current password field.
 */
package app.password.update.model

import com.google.gson.annotations.SerializedName

enum class ValidationErrorCode {
  IS_EMPTY,
  /**
   * Gson matches lowercase "is_invalid" here; IS_EMPTY matches only its own name.
   */
  @SerializedName("is_invalid")
  IS_INVALID
}
