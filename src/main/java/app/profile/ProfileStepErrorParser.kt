/*
 * Converts failed profile-step requests into field-level validation results. Only a
 * QuavedorApiError.ValidationError is rewritten: its details are parsed with Gson into lists of
 * messages per field, and other errors pass through as they are. The first message of each field
 * is kept.
 */
package app.profile

import com.quavedor.data.profile.model.ProfileStepDataInvalidError
import com.quavedor.errorhandling.QuavedorApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ProfileStepErrorParser(
    private val gson: Gson
) {
    class ProfileStepDataTypeToken : TypeToken<ProfileStepDataInvalidError>()

    fun parse(throwable: Throwable): Throwable {
        return if (throwable is QuavedorApiError) {
            parseValidationError(throwable)
        } else {
            throwable
        }
    }

    private fun parseValidationError(e: QuavedorApiError): Throwable {
        return if (e is QuavedorApiError.ValidationError) {
            // Each field in the details holds a list of messages, or null when that field had
            // none.
            val invalidError = gson.fromJson<ProfileStepDataInvalidError>(
                e.details,
                ProfileStepDataTypeToken().type
            )

            with(invalidError) {
                ProfileStepThrowable(
                    identificationDataValidationResult = IdentificationDataValidationResult(
                        firstName = firstName?.firstOrNull(),
                        lastName = lastName?.firstOrNull(),
                        isBirthDateValid = birthDate.isNullOrEmpty(),
                        age = age?.firstOrNull()
                    ),
                    addressDataValidationResult = AddressDataValidationResult(
                        streetAddress = addressStreet?.firstOrNull(),
                        postcode = addressZip?.firstOrNull(),
                        city = addressCity?.firstOrNull(),
                        state = addressState?.firstOrNull(),
                        countryCode = addressCountryCode?.firstOrNull()
                    )
                ).takeUnless {
                    // When the identification result reports isDefault and the address result
                    // reports isComplete, the built throwable is discarded and the original error
                    // returned.
                    it.identificationDataValidationResult.isDefault() && it.addressDataValidationResult.isComplete()
                } ?: e
            }
        } else {
            e
        }
    }
}
