/*
 * Screen states: EmptyState once the email update succeeds, otherwise State with a progress flag
 * and optional field or general error.
 */
package com.quavedor.feature.settings.editprofile.mail

sealed class EditProfileMailViewState {

  object EmptyState : EditProfileMailViewState()

  data class State(
      val progressState: ProgressState = ProgressState.IDLE,
      val inputsError: InputsError? = null,
      val otherError: OtherError? = null
  ) : EditProfileMailViewState()

  enum class ProgressState {
    IN_PROGRESS, IDLE
  }

  enum class OtherError {
    UNKNOWN_ERROR
  }
}
