/*
 * Holds what the upload screen renders: either Empty, or a State with both document states, an
 * optional missing-document error, the upload progress and an optional other error.
 */
package com.quavedor.feature.documentupload

import com.quavedor.feature.documentupload.IdentificationDocumentFragment.DocumentState

sealed class ViewState {
    object Empty : ViewState()

    data class State(
        val frontDocumentState: DocumentState = DocumentState.Empty,
        val backDocumentState: DocumentState = DocumentState.Empty,
        val documentErrors: DocumentErrorState? = null,
        val progressState: ProgressState = ProgressState.IDLE,
        val otherErrors: OtherError? = null
    ) : ViewState() {
        /**
         * This is separate from PartialChange.DocumentErrorState, and the reducer copies the error
         * value into this type.
         */
        data class DocumentErrorState(val missingError: MissingDocumentError)
    }

    enum class ProgressState {
        IDLE, IN_PROGRESS
    }

    enum class OtherError {
        UNKNOWN_ERROR
    }
}
