/*
 * Lists the stages of birth date validation, from Loading or Empty to Completed or Cancelled;
 * AgeInvalid carries the specific age error for the profile step.
 */
package com.quavedor.feature.settings.editprofile.birthdate

import com.quavedor.data.profile.model.ProfileStepDataInvalidError

sealed class BirthDateValidation {
    object Loading: BirthDateValidation()
    object Ready: BirthDateValidation()
    object Empty: BirthDateValidation()
    object Completed: BirthDateValidation()
    data class AgeInvalid(
        val ageError: ProfileStepDataInvalidError.AgeError
    ): BirthDateValidation()
    object Cancelled: BirthDateValidation()
}
