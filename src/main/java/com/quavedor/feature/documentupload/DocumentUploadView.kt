/*
 * Defines the view contract: the presenter pushes ViewState through render and reads clicks, error
 * dialog events and front and back document selections as streams.
 */
package com.quavedor.feature.documentupload

import com.quavedor.feature.documentupload.IdentificationDocumentFragment.DocumentState
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface DocumentUploadView : MvpView {
    fun render(viewState: ViewState)

    fun nextButtonClicks(): Observable<Array<String>>

    fun errorDialogShown(): Observable<Unit>

    fun frontDocumentSelected(): Observable<DocumentState>

    fun backDocumentSelected(): Observable<DocumentState>
}
