/*
 * Holds per-field error codes for the first and last name, where null means no error, and also
 * serves as a PartialStateChange.
 */
package com.quavedor.feature.settings.editprofile.name

import com.quavedor.data.profile.model.ProfileStepDataInvalidError

data class InputsError(
    val firstName: ProfileStepDataInvalidError.FieldErrorCode? = null,
    val lastName: ProfileStepDataInvalidError.FieldErrorCode? = null
) : PartialStateChange()
