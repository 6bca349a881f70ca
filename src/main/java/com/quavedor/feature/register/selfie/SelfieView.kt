/*
 * Defines the view's intent streams (submit taps, chosen images, retake taps) that the presenter
 * merges, and render, which receives each reduced state.
 */
package com.quavedor.feature.register.selfie

import com.quavedor.feature.documentupload.IdentificationDocumentFragment.DocumentState
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface SelfieView : MvpView {
    fun submitClicks(): Observable<Unit>
    fun getDocumentStates(): Observable<DocumentState>
    fun retakeClicks(): Observable<Unit>
    fun render(viewState: SelfieViewState)
}
