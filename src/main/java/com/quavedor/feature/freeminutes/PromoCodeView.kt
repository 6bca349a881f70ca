/*
 * The presenter reads request events from promoCodeEvents and passes every new state to render.
 */
package com.quavedor.feature.freeminutes

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface PromoCodeView : MvpView {
    fun render(state: PromoCodeViewState)
    fun promoCodeEvents(): Observable<PromoCodeViewEvent.PromoCodeRequestEvent>
}
