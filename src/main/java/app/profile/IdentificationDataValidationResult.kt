/*
 * Holds validation results for first name, last name, birth date and age, where the defaults mean
 * no error.
 */
package app.profile

import com.quavedor.data.profile.model.ProfileStepDataInvalidError

data class IdentificationDataValidationResult(
        val firstName: ProfileStepDataInvalidError.FieldErrorCode? = null,
        val lastName: ProfileStepDataInvalidError.FieldErrorCode? = null,
        val isBirthDateValid: Boolean = true,
        val age: ProfileStepDataInvalidError.AgeError? = null
) {
    /**
     * True only while every property keeps its default. A birth date marked invalid on its own is
     * enough to return false.
     */
    fun isDefault(): Boolean = firstName == null && lastName == null && isBirthDateValid && age == null
}
