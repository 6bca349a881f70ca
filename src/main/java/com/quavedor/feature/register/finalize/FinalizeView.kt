/*
 * Contract between presenter and screen: retry taps come in, and view states go out to render.
 */
package com.quavedor.feature.register.finalize

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface FinalizeView : MvpView {

    fun retryClicks(): Observable<Unit>

    fun render(state: FinalizeViewState)
}
