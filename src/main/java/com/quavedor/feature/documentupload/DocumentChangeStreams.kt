/*
 * Turns the view's input streams into one stream of PartialChange values. Document selections
 * become FrontDocumentSet or BackDocumentSet, and error dialog events become ErrorDialogDismissed.
 * Next-button clicks are paired with the latest front and back states, then either start the
 * caller-supplied upload or emit a missing-document error.
 */
package com.quavedor.feature.documentupload

import android.net.Uri
import com.quavedor.feature.documentupload.IdentificationDocumentFragment.DocumentState
import com.quavedor.feature.documentupload.PartialChange.BackDocumentSet
import com.quavedor.feature.documentupload.PartialChange.DocumentErrorState
import com.quavedor.feature.documentupload.PartialChange.ErrorDialogDismissed
import com.quavedor.feature.documentupload.PartialChange.FrontDocumentSet
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers

class DocumentChangeStreams {

    fun changes(
        nextButtonClicks: Observable<Array<String>>,
        frontDocumentObservable: Observable<DocumentState>,
        backDocumentObservable: Observable<DocumentState>,
        errorDialogShown: Observable<Unit>,
        uploadObservable: (Array<String>, Uri, Uri) -> Observable<PartialChange>
    ): Observable<PartialChange> {
        // merge emits from all four sources as they arrive, with no fixed order between them, and
        // an error from any source ends the combined stream.
        return Observable.merge(
            frontDocumentObservable.map { FrontDocumentSet(it) },
            backDocumentObservable.map { BackDocumentSet(it) },
            nextButtonChanges(
                nextButtonClicks,
                frontDocumentObservable,
                backDocumentObservable,
                uploadObservable
            ),
            errorDialogShown.map { ErrorDialogDismissed }
        )
    }

    private fun nextButtonChanges(
        nextButtonClicks: Observable<Array<String>>,
        frontDocumentObservable: Observable<DocumentState>,
        backDocumentObservable: Observable<DocumentState>,
        uploadObservable: (Array<String>, Uri, Uri) -> Observable<PartialChange>
    ): Observable<PartialChange> {
        // Clicks move to the computation scheduler. withLatestFrom drops any click that comes
        // before both document streams have emitted once. switchMap disposes a running upload when
        // a newer click arrives.
        return nextButtonClicks.observeOn(Schedulers.computation())
            .withLatestFrom(frontDocumentObservable, backDocumentObservable)
            .switchMap { (rawJson, front, back) ->
                uploadIfBothSet(rawJson, front, back, uploadObservable)
            }
    }

    private fun uploadIfBothSet(
        rawJson: Array<String>,
        front: DocumentState,
        back: DocumentState,
        uploadObservable: (Array<String>, Uri, Uri) -> Observable<PartialChange>
    ): Observable<PartialChange> {
        // An upload starts only when both states are Set. For example, front Set and back Empty
        // yields a single DOCUMENT_NOT_SET error instead.
        val frontSet = front is DocumentState.Set
        val backSet = back is DocumentState.Set
        return if (frontSet && backSet) {
            uploadObservable(rawJson, (front as DocumentState.Set).uri, (back as DocumentState.Set).uri)
        } else {
            Observable.just(DocumentErrorState(MissingDocumentError.DOCUMENT_NOT_SET))
        }
    }

}
