/*
 * Lists the user input streams and the render callback the welcome presenter binds to.
 */
package com.quavedor.feature.register.welcome

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface WelcomeView : MvpView {
    fun nextButtonClicks(): Observable<Unit>

    val checkedChanges: Observable<Boolean>

    fun dialogShown(): Observable<Unit>

    fun renderViewState(viewState: WelcomeViewState)
}
