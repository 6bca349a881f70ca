/*
 * Lists every kind of single change the reducer applies to the upload screen state: document
 * selections, clearing, missing-document errors, upload progress and reset, and error dialog
 * dismissal.
 */
package com.quavedor.feature.documentupload

import com.quavedor.feature.documentupload.IdentificationDocumentFragment.DocumentState

sealed class PartialChange {
    data class FrontDocumentSet(val frontDocumentState: DocumentState) : PartialChange()

    data class BackDocumentSet(val backDocumentState: DocumentState) : PartialChange()

    object Cleared : PartialChange()

    data class DocumentErrorState(val missingFrontOrBackError: MissingDocumentError) : PartialChange()

    object UploadInProgress : PartialChange()

    object UploadReset : PartialChange()

    object ErrorDialogDismissed : PartialChange()

}
