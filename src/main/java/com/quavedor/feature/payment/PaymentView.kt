/*
 * Contract the presenter uses to push each new PaymentViewState to its view.
 */
package com.quavedor.feature.payment

import com.hannesdorfmann.mosby3.mvp.MvpView

interface PaymentView : MvpView {
    fun render(viewState: PaymentViewState)
}
