/*
 * View contract through which the loading presenter delivers each LoadingState.
 */
package com.quavedor.feature.map.rental.views.loading

import com.hannesdorfmann.mosby3.mvp.MvpView

interface LoadingView : MvpView {
    fun renderState(state: LoadingState)
}
