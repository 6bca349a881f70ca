/*
 * Models what the selfie screen shows: State carries the current image, a missing-document error,
 * a general error and an in-progress flag, while DismissedState is the terminal state reached
 * after a successful upload.
 */
package com.quavedor.feature.register.selfie

import com.quavedor.feature.documentupload.IdentificationDocumentFragment.DocumentState
import com.quavedor.feature.documentupload.MissingDocumentError

sealed class SelfieViewState {
    data class State(
            val selfie: DocumentState = DocumentState.Empty,
            val documentErrors: DocumentErrorState? = null,
            val otherErrors: OtherErrorType? = null,
            val inProgress: Boolean = false
    ): SelfieViewState() {
        data class DocumentErrorState(
                val missingError: MissingDocumentError
        )
    }

    enum class OtherErrorType {
        UNKNOWN_ERROR
    }

    object DismissedState : SelfieViewState()
}
