/*
 * Declares the presenter contract both document presenters implement: an MVI presenter for
 * DocumentUploadView that also carries the document type it uploads.
 */
package com.quavedor.feature.documentupload.ui

import com.quavedor.feature.documentupload.DocumentUploadView
import com.quavedor.feature.documentupload.ViewState as IdentificationDocumentViewState
import com.quavedor.register.core.data.IdentificationDocumentType
import com.hannesdorfmann.mosby3.mvi.MviPresenter

interface IdentificationDocumentView : MviPresenter<DocumentUploadView, IdentificationDocumentViewState> {

    var documentType: IdentificationDocumentType
}
