/*
 * Holds an error code for each address field, where null means that field passed.
 */
package app.profile

import com.quavedor.data.profile.model.ProfileStepDataInvalidError

/**
 * Every field defaults to null, so AddressDataValidationResult() has no errors and isComplete()
 * returns true. Setting any one field, such as postcode, makes it false. countryCode uses its own
 * error type.
 */
data class AddressDataValidationResult(
        val streetAddress: ProfileStepDataInvalidError.FieldErrorCode? = null,
        val postcode: ProfileStepDataInvalidError.FieldErrorCode? = null,
        val city: ProfileStepDataInvalidError.FieldErrorCode? = null,
        val state: ProfileStepDataInvalidError.FieldErrorCode? = null,
        val countryCode: ProfileStepDataInvalidError.CountryCodeError? = null
) {
    // True when no field has an error.
    fun isComplete(): Boolean = streetAddress == null && postcode == null && city == null && state == null && countryCode == null
}
