/*
 * Turns each promo code from the view into a view state. With an active session, the coupon screen
 * is shown with the code; otherwise the code is stored for later and the user is sent home. The
 * view's subject supplies the codes, and ViewStateRenderer hands the states back to render.
 */
package com.quavedor.feature.dynamiclink

import app.di.presenters.PromoCodeStore
import com.quavedor.feature.dynamiclink.RedeemPromoCodeViewState.NavigateHome
import com.quavedor.feature.dynamiclink.RedeemPromoCodeViewState.ShowRedeemPromoCodeView
import com.quavedor.session.UserSessionStateRepository
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable

class RedeemPromoCodePresenter(
    private val userSessionStateRepository: UserSessionStateRepository,
    private val promoCodeRepository: PromoCodeStore,
) : MviBasePresenter<RedeemPromoCodeView, RedeemPromoCodeViewState>() {
    override fun bindIntents() {
        subscribeViewState(
            intent(PromoCodeStreamProvider)
                .share()
                .switchMap { promoCode: String ->
                    if (userSessionStateRepository.isSessionActive()) {
                        Observable.just(ShowRedeemPromoCodeView(promoCode))
                    } else {
                        // NavigateHome is emitted only after the save finishes. A failed save
                        // still sends the user home.
                        promoCodeRepository.savePromoCode(promoCode)
                            .onErrorComplete()
                            .toSingleDefault(NavigateHome)
                            .toObservable()
                    }
                },
            ViewStateRenderer
        )
    }

    /**
     * Connects the view's promo code subject as the presenter's only intent stream.
     */
    private object PromoCodeStreamProvider : MviBasePresenter.ViewIntentBinder<RedeemPromoCodeView, String> {
        override fun bind(view: RedeemPromoCodeView): Observable<String> =
            view.promoCodeSubject
    }

    private object ViewStateRenderer : MviBasePresenter.ViewStateConsumer<RedeemPromoCodeView, RedeemPromoCodeViewState> {
        override fun accept(view: RedeemPromoCodeView, viewState: RedeemPromoCodeViewState) =
            view.render(viewState)
    }
}
