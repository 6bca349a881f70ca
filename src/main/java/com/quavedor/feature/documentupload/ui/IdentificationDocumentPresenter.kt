/*
 * Drives the identification-document screen as a Mosby MVI presenter that hands uploads to a
 * background service connector. bindIntents turns the view's next-button, front/back selection and
 * error-dialog streams into PartialChange values through DocumentChangeStreams. ViewStateReducer
 * folds those values into one ViewState, which is rendered on the main thread. documentType must
 * be assigned before an upload callback runs, because the callback reads it.
 */
package com.quavedor.feature.documentupload.ui

import android.net.Uri
import com.quavedor.feature.documentupload.DocumentChangeStreams
import com.quavedor.feature.documentupload.DocumentUploadView
import com.quavedor.feature.documentupload.IdentificationDocumentFragment
import com.quavedor.feature.documentupload.PartialChange
import com.quavedor.feature.documentupload.ViewState as IdentificationDocumentViewState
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
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException. Both
     * the upload call and the retake marking read it.
     */
    override lateinit var documentType: IdentificationDocumentType

    override fun bindIntents() {

        val nextButtonClicks: Observable<Array<String>> = intent { view -> view.nextButtonClicks() }
        // startWith(Empty) gives the stream a value before the user picks anything.
        // distinctUntilChanged then passes a selection equal to the one before it only once.
        val frontOfDocument = intent { view -> view.frontDocumentSelected() }
            .startWith(IdentificationDocumentFragment.DocumentState.Empty)
            .distinctUntilChanged()
        val backOfDocument = intent { view -> view.backDocumentSelected() }
            .startWith(IdentificationDocumentFragment.DocumentState.Empty)
            .distinctUntilChanged()
        val errorDialogShown: Observable<Unit> = intent { view -> view.errorDialogShown() }

        // DocumentChangeStreams decides when to upload and calls the trailing lambda with the
        // payload and both Uris. The Observable the lambda returns becomes part of the change
        // stream.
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
            // The step matching this document type is flagged for retake as soon as the upload is
            // handed off, before anything is known about its outcome.
            registrationLocalRepository.markStepForRetake(documentType.getMatchingRegistrationStep())
            Observable.just(PartialChange.Cleared)
        }

        // scan emits the seed State() first and then each reduced state. The view therefore
        // renders an initial state before any change arrives.
        val viewState = changes
            .scan(
                IdentificationDocumentViewState.State(),
                identificationDocumentUploadStateReducer::reduce
            )
            .observeOn(AndroidSchedulers.mainThread())

        subscribeViewState(viewState) { view: DocumentUploadView, state: IdentificationDocumentViewState ->
            view.render(
                state
            )
        }
    }

    /**
     * Passes the current documentType along with the payload and both Uris to the service
     * connector.
     */
    private fun uploadDocuments(
        renderedFacesJsonRaw: Array<String>,
        frontOfIdentificationDocument: Uri,
        backOfIdentificationDocument: Uri
    ) {
        documentUploadServiceInteractor.startUpload(
            identificationDocumentType = documentType,
            rawJsonPayload = renderedFacesJsonRaw,
            frontUri = frontOfIdentificationDocument,
            backUri = backOfIdentificationDocument
        )
    }
}
