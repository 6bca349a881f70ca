/*
 * Runs the selfie screen's MVI loop: submit, retake and image intents from the view are merged
 * with the subclass's partial changes, folded by reduceState into a SelfieViewState on the io
 * scheduler, and rendered on the main thread. Subclasses supply the upload side through
 * partialChanges, submitSelfie and startUpload; a submit calls submitSelfie from inside the
 * reducer, and the result returns later as UploadSuccessChange or UploadFailed. Once
 * DismissedState is reached, every further change is ignored.
 */
package com.quavedor.feature.register.selfie

import android.net.Uri
import com.quavedor.feature.documentupload.IdentificationDocumentFragment.DocumentState
import com.quavedor.feature.documentupload.MissingDocumentError
import com.quavedor.feature.register.selfie.SelfieViewState.DismissedState
import com.quavedor.feature.register.selfie.SelfieViewState.OtherErrorType
import com.quavedor.feature.register.selfie.SelfieViewState.State
import com.quavedor.feature.register.selfie.SelfieViewState.State.DocumentErrorState
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class SelfieUploadPresenter2 :
    MviBasePresenter<SelfieView, SelfieViewState>() {

    protected sealed class PartialChange {
        data class ImageStateChange(val documentStateChange: DocumentState) : PartialChange()
        object SubmitChange : PartialChange()
        object UploadSuccessChange : PartialChange()
        object UploadFailed : PartialChange()
        object RetakeChange : PartialChange()
    }

    override fun bindIntents() {
        val submitChanges = intent { it.submitClicks() }.map { PartialChange.SubmitChange }
        val selfieStateChanges = intent { it.getDocumentStates() }.map { PartialChange.ImageStateChange(it) }
        val retakeChanges = intent { it.retakeClicks() }.map { PartialChange.RetakeChange }

        val allChanges = Observable.merge<PartialChange>(partialChanges(), submitChanges, selfieStateChanges, retakeChanges)

        val startingState = State()
        val stateStream = allChanges
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .scan(startingState) { state: SelfieViewState, change: PartialChange ->
                when (state) {
                    // DismissedState is terminal: after a successful upload the scan keeps
                    // returning it and drops all later changes.
                    DismissedState -> state
                    is State -> reduceState(state, change)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
        subscribeViewState(stateStream, SelfieView::render)
    }

    private fun reduceState(state: State, change: SelfieUploadPresenter2.PartialChange): SelfieViewState = when (change) {
        is SelfieUploadPresenter2.PartialChange.ImageStateChange ->
            state.copy(
                    selfie = change.documentStateChange,
                    documentErrors = null
            )
        SelfieUploadPresenter2.PartialChange.SubmitChange -> {
            // Submit only uploads when an image is set; with DocumentState.Empty the state gets
            // DOCUMENT_NOT_SET instead and no upload starts.
            if (state.selfie is DocumentState.Set) {
                // This side effect runs inside the reducer: the subclass receives the URI and
                // emits the upload result later through partialChanges.
                submitSelfie(state.selfie.uri)
                startUpload(state)
            } else {
                state.copy(documentErrors = DocumentErrorState(MissingDocumentError.DOCUMENT_NOT_SET))
            }
        }
        // Retake clears both error kinds and the in-progress flag but keeps the current image.
        SelfieUploadPresenter2.PartialChange.RetakeChange ->
            state.copy(
                    documentErrors = null,
                    otherErrors = null,
                    inProgress = false
            )
        SelfieUploadPresenter2.PartialChange.UploadSuccessChange -> DismissedState
        // A failed upload keeps the image so submit can be tried again, and adds UNKNOWN_ERROR.
        SelfieUploadPresenter2.PartialChange.UploadFailed -> state.copy(otherErrors = OtherErrorType.UNKNOWN_ERROR)
    }

    protected open fun partialChanges(): Observable<PartialChange> = partialChangeStream

    // Never emits; subclasses provide their own partial changes
    private val partialChangeStream: Observable<PartialChange> = Observable.create {}

    protected abstract fun submitSelfie(selfieUri: Uri)
    protected abstract fun startUpload(state: State): SelfieViewState
}
