/*
 * Applies one PartialChange at a time to the previous ViewState and returns the next one. That
 * result is either Empty or a copy of State with only the affected fields changed.
 */
package com.quavedor.feature.documentupload

import com.quavedor.feature.documentupload.PartialChange.BackDocumentSet
import com.quavedor.feature.documentupload.PartialChange.Cleared
import com.quavedor.feature.documentupload.PartialChange.DocumentErrorState
import com.quavedor.feature.documentupload.PartialChange.ErrorDialogDismissed
import com.quavedor.feature.documentupload.PartialChange.FrontDocumentSet
import com.quavedor.feature.documentupload.PartialChange.UploadInProgress
import com.quavedor.feature.documentupload.PartialChange.UploadReset
import com.quavedor.feature.documentupload.ViewState.Empty
import com.quavedor.feature.documentupload.ViewState.OtherError
import com.quavedor.feature.documentupload.ViewState.ProgressState.IDLE
import com.quavedor.feature.documentupload.ViewState.ProgressState.IN_PROGRESS
import com.quavedor.feature.documentupload.ViewState.State

class ViewStateReducer {
    fun reduce(oldViewState: ViewState, partialChange: PartialChange): ViewState {
        // Empty is final. Every change, including document selections, returns Empty unchanged, so
        // changes take effect only when the starting state is a State.
        return when (oldViewState) {
            Empty -> oldViewState
            is State -> applyPartialChange(oldViewState, partialChange)
        }
    }

    private fun applyPartialChange(oldState: State, change: PartialChange): ViewState {
        return when (change) {
            is FrontDocumentSet -> oldState.copy(frontDocumentState = change.frontDocumentState)
            is BackDocumentSet -> oldState.copy(backDocumentState = change.backDocumentState)
            // Cleared drops all fields and returns Empty, and from then on reduce ignores every
            // later change.
            Cleared -> Empty
            is DocumentErrorState -> oldState.copy(documentErrors = State.DocumentErrorState(change.missingFrontOrBackError))
            // Starting an upload clears a previous unknown error but keeps any missing-document
            // error and both document states.
            UploadInProgress -> oldState.copy(progressState = IN_PROGRESS, otherErrors = null)
            // For example, State(progressState = IN_PROGRESS, otherErrors = null) becomes
            // State(progressState = IDLE, otherErrors = UNKNOWN_ERROR), and both documents are
            // kept.
            UploadReset -> oldState.copy(
                progressState = IDLE,
                otherErrors = OtherError.UNKNOWN_ERROR
            )
            // Dismissing the dialog clears only the missing-document error, and otherErrors stays
            // as it was.
            ErrorDialogDismissed -> oldState.copy(documentErrors = null)
        }
    }

}
