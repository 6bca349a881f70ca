/*
 * Uploads a submitted selfie through the document repository and feeds the result back as a
 * partial change; submitSelfie pushes the URI into a subject whose flatMap runs the upload, and
 * startUpload only marks the state in progress.
 */
package com.quavedor.feature.register.selfie

import android.net.Uri
import com.quavedor.feature.documentupload.DocumentUploadRepository
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class DocumentUploadPresenter(private val identificationDocumentsUploader: DocumentUploadRepository) : SelfieUploadPresenter2() {
    private val onUploadSubject = BehaviorSubject.create<Uri>()
    private val uploadChanges =
            onUploadSubject.flatMap {
                // Each URI starts its own upload; an error becomes UploadFailed so the outer
                // stream survives for later submits.
                identificationDocumentsUploader.uploadSingleImage(it)
                        .toSingleDefault<PartialChange>(PartialChange.UploadSuccessChange)
                        .toObservable()
                        .onErrorResumeNext(Observable.just(PartialChange.UploadFailed))
            }

    override fun startUpload(state: SelfieViewState.State): SelfieViewState.State = state.copy(
            inProgress = true
    )

    override fun partialChanges(): Observable<PartialChange> = uploadChanges

    override fun submitSelfie(selfieUri: Uri) {
        onUploadSubject.onNext(selfieUri)
    }
}
