/*
 * Turns API validation errors from the email update call into EmailUpdateException by reading the
 * error details with Gson. Other API errors and non-API throwables are returned unchanged.
 */
package app.profile

import com.quavedor.data.profile.model.EmailUpdateDateInvalidError
import com.quavedor.errorhandling.QuavedorApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class EmailUpdateErrorParser(
        private val gson: Gson
) {

    /**
     * Subclassing TypeToken captures the generic type, so ValidationDetailsType().type can be
     * passed to gson.fromJson.
     */
    class ValidationDetailsType: TypeToken<EmailUpdateDateInvalidError>()

    private fun convertValidationError(e: QuavedorApiError): Throwable =
            when (e) {
                is QuavedorApiError.ValidationError -> {
                    // If Gson cannot parse the details into EmailUpdateDateInvalidError, its
                    // exception leaves parse in place of the API error.
                    val error: EmailUpdateDateInvalidError = gson.fromJson(e.details, ValidationDetailsType().type)
                    // Only the first entry of each list is kept, and a missing or empty list gives
                    // null. For example, email = [A, B] with no currentPassword gives
                    // EmailUpdateException(A, null).
                    EmailUpdateException(error.email?.firstOrNull(), error.currentPassword?.firstOrNull())
                }
                else -> e
            }

    fun parse(throwable: Throwable): Throwable =
            when (throwable) {
                is QuavedorApiError -> convertValidationError(throwable)
                else -> throwable
            }
}
