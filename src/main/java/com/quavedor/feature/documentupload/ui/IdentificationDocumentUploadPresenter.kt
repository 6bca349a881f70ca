/*
 * Runs the identification-document screen as a Mosby MVI presenter that uploads through
 * DocumentUploadRepository and shows progress in the view state. DocumentChangeStreams turns each
 * upload request into a short stream: UploadInProgress, then Cleared on completion or UploadReset
 * on failure. ViewStateReducer folds these into the ViewState, which is rendered on the main
 * thread.
 */
package com.quavedor.feature.documentupload.ui

import com.quavedor.feature.documentupload.DocumentChangeStreams
import com.quavedor.feature.documentupload.DocumentUploadRepository
import com.quavedor.feature.documentupload.DocumentUploadView
import com.quavedor.feature.documentupload.IdentificationDocumentFragment
import com.quavedor.feature.documentupload.PartialChange
import com.quavedor.feature.documentupload.ViewState as IdentificationDocumentViewState
import com.quavedor.feature.documentupload.ViewStateReducer
import com.quavedor.register.core.data.IdentificationDocumentType
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class IdentificationDocumentUploadPresenter(
    private val identificationDocumentsUploader: DocumentUploadRepository,
    private val identificationDocumentValidationUploadInteractor: DocumentChangeStreams,
    private val identificationDocumentUploadStateReducer: ViewStateReducer
) : MviBasePresenter<DocumentUploadView, IdentificationDocumentViewState>(),
    IdentificationDocumentView {

    /**
     * Must be assigned before an upload is triggered, since the upload lambda reads it. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var documentType: IdentificationDocumentType

    override fun bindIntents() {

        val nextButtonClicks: Observable<Array<String>> = intent { view -> view.nextButtonClicks() }
        // startWith(Empty) gives the stream an initial value. No distinctUntilChanged is applied,
        // so repeated equal selections all pass through.
        val frontOfDocument = intent { view -> view.frontDocumentSelected() }
            .startWith(IdentificationDocumentFragment.DocumentState.Empty)
        val backOfDocument = intent { view -> view.backDocumentSelected() }
            .startWith(IdentificationDocumentFragment.DocumentState.Empty)
        val errorDialogShown: Observable<Unit> = intent { view -> view.errorDialogShown() }

        val changes = identificationDocumentValidationUploadInteractor.changes(
            nextButtonClicks,
            frontOfDocument,
            backOfDocument,
            errorDialogShown
        ) { rawJson, frontDocument, backOfDocument ->
            identificationDocumentsUploader.uploadIdentificationDocument(
                identificationDocumentType = documentType,
                rawJsonPayload = rawJson,
                frontUri = frontDocument,
                backUri = backOfDocument
            )
                .toSingleDefault<PartialChange>(PartialChange.Cleared)
                .toObservable()
                .startWith(PartialChange.UploadInProgress)
                .onErrorResumeNext(Observable.just(PartialChange.UploadReset))
        }

        // The seed State() is emitted before any change. Each PartialChange is then passed to
        // reduce together with the previous state.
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
}
