package com.quavedor.feature.documentupload.ui

import android.net.Uri
import com.quavedor.feature.documentupload.DocumentChangeStreams
import com.quavedor.feature.documentupload.DocumentUploadView
import com.quavedor.feature.documentupload.IdentificationDocumentFragment
import com.quavedor.feature.documentupload.IdentificationDocumentPartialStateChange
import com.quavedor.feature.documentupload.IdentificationDocumentViewState
import com.quavedor.feature.documentupload.ViewStateReducer
import com.quavedor.feature.documentupload.service.DocumentUploadServiceConnector
import com.quavedor.register.core.data.IdentificationDocumentType
import com.quavedor.register.core.data.RegistrationLocalRepository
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class IdentificationDocumentPresenter constructor(
    private val documentUploadServiceInteractor: DocumentUploadServiceConnector,
    private val identificationDocumentValidationUploadInteractor: DocumentChangeStreams,
    private val identificationDocumentUploadStateReducer: ViewStateReducer,
    private val registrationLocalRepository: RegistrationLocalRepository
) : MviBasePresenter<DocumentUploadView, IdentificationDocumentViewState>(), IdentificationDocumentView {

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException. It is
     * read in the changes callback and in uploadDocuments.
     */
    override lateinit var documentType: IdentificationDocumentType

    override fun bindIntents() {

        val nextButtonClicks: Observable<Array<String>> = intent { view -> view.nextButtonClicks }
        // Consecutive equal document states are dropped, so selecting the same state again emits
        // no new change.
        val frontOfDocument = intent { view -> view.frontDocumentSelected() }
            .R0(IdentificationDocumentFragment.DocumentState.Empty)
            .distinctUntilChanged()
        val backOfDocument = intent { view -> view.backDocumentSelected() }
            .R0(IdentificationDocumentFragment.DocumentState.Empty)
            .distinctUntilChanged()
        val errorDialogShown: Observable<Unit> = intent { view -> view.errorDialogShown }

        val changes = identificationDocumentValidationUploadInteractor.changes(
            nextButtonClicks,
            frontOfDocument,
            backOfDocument,
            errorDialogShown
        ) { rawJsonPayload, frontUri, backUri ->
            uploadDocuments(
                rawJsonPayload,
                frontUri,
                backUri
            )
            // Runs after startUpload has returned. The callback then emits GoToNextScreen at once,
            // and no upload result is observed here.
            registrationLocalRepository.markStepForRetake(documentType.matchingRegistrationStep)
            Observable.just(IdentificationDocumentPartialStateChange.GoToNextScreen)
        }

        val viewState = changes
            .K0(
                IdentificationDocumentViewState.State(),
                identificationDocumentUploadStateReducer::reduceViewState
            )
            .w0(AndroidSchedulers.mainThread())

        subscribeViewState(viewState) { view: DocumentUploadView, state: IdentificationDocumentViewState ->
            view.render(
                state
            )
        }
    }

    /**
     * Returns Unit, so no upload outcome comes back into this presenter's view state stream. Only
     * the current documentType and the given URIs are passed on.
     */
    private fun uploadDocuments(
        renderedFacesJsonRaw: Array<String>,
        frontOfIdentificationDocument: Uri,
        backOfIdentificationDocument: Uri
    ) {
        documentUploadServiceInteractor.startUpload(
            documentType = documentType,
            rawFacePayload = renderedFacesJsonRaw,
            frontDocumentUri = frontOfIdentificationDocument,
            backOfDocumentUri = backOfIdentificationDocument
        )
    }
}
