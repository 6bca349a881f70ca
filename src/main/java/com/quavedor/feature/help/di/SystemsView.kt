/*
 * View contract: receives the full list of systems to display.
 */
package com.quavedor.feature.help.di

import com.hannesdorfmann.mosby3.mvp.MvpView

interface SystemsView : MvpView {
    fun showSystems(viewState: List<SystemModel>)
}
