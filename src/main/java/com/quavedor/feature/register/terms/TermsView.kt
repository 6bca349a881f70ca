/*
 * Two input streams the presenter subscribes to, plus a callback that renders each state.
 */
package com.quavedor.feature.register.terms

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface TermsView : MvpView {
    fun userInputs(): Observable<TermsUserInputData>
    fun retryClicks(): Observable<Unit>
    fun render(viewState: TermsViewState)
}
