/*
 * The contract the presenter uses: promo codes come in, and view states go out through render.
 */
package com.quavedor.feature.dynamiclink

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface RedeemPromoCodeView : MvpView {
    val promoCodeSubject: Observable<String>
    fun render(viewState: RedeemPromoCodeViewState)
}
