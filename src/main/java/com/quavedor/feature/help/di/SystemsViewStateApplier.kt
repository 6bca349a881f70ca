/*
 * View-state consumer that forwards each emitted list of systems to the view's showSystems.
 */
package com.quavedor.feature.help.di

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

internal object SystemsViewStateApplier : MviBasePresenter.ViewStateConsumer<SystemsView, List<SystemModel>> {
    override fun accept(view: SystemsView, viewState: List<SystemModel>) {
        view.showSystems(viewState)
    }
}
