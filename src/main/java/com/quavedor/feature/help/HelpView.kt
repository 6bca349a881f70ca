/*
 * Single entry point through which the presenter pushes each screen state.
 */
package com.quavedor.feature.help

import com.hannesdorfmann.mosby3.mvp.MvpView

interface HelpView : MvpView {
    fun render(viewState: HelpViewState)
}
