/*
 * Describes what the birth date screen shows: either IdleState, or a State holding progress, a
 * date validity flag, an optional age error and an optional other error.
 */
package com.quavedor.feature.settings.editprofile.birthdate

import com.quavedor.data.profile.model.ProfileStepDataInvalidError

sealed class BirthDateViewState {
    object IdleState : BirthDateViewState()
    data class State(
        val progressState: ProgressState = ProgressState.IDLE,
        val isBirthDateValid: Boolean = true,
        val ageInvalid: ProfileStepDataInvalidError.AgeError? = null,
        val otherError: ViewError? = null
    ) : BirthDateViewState()

    enum class ProgressState {
        IN_PROGRESS,
        IDLE
    }

    enum class ViewError { UNKNOWN_ERROR }
}
