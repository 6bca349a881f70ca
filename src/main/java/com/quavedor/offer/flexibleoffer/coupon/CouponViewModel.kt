/*
 * Drives the coupon screen. submitCode sets the loading state, claims the code through the
 * controller, and maps the outcome to a ViewState. Success becomes a ClaimState, and any error
 * becomes Idle carrying that error. The result is published on the main thread through state, and
 * subscriptions are disposed when the ViewModel is cleared.
 */
package com.quavedor.offer.flexibleoffer.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

internal class CouponViewModel(
    private val couponClaimController: CouponClaimController
) : ViewModel() {

    val state: LiveData<ViewState>
        get() = _state

    private val _state = MutableLiveData<ViewState>()
    private val disposables = CompositeDisposable()

    /**
     * Loading is set synchronously, so the UI shows it before the request starts. Each call adds
     * its own subscription, and earlier ones are not cancelled.
     */
    fun submitCode(code: String) {
        _state.value = ViewState.LoadingState
        disposables.plusAssign(
            couponClaimController.claimCoupon(code)
                .map(CouponResultToStateMapper)
                .onErrorReturn(ErrorToStateMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { result ->
                    _state.value = result
                }
        )
    }

    override fun onCleared() {
        super.onCleared()

        disposables.dispose()
    }

    /**
     * An offer result leads to an offer claim state. A referral or campaign result keeps the whole
     * coupon result for the UI.
     */
    private object CouponResultToStateMapper : Function<CouponRedemptionResult, ViewState> {
        override fun apply(couponRedemptionResult: CouponRedemptionResult): ViewState = when (couponRedemptionResult) {
            is CouponRedemptionResult.OfferCoupon -> ViewState.ClaimState.OfferToClaim(couponRedemptionResult.offer)
            is CouponRedemptionResult.CouponResult -> ViewState.ClaimState.PromoCodeClaim(couponRedemptionResult)
        }
    }

    private object ErrorToStateMapper : Function<Throwable, ViewState> {
        override fun apply(throwable: Throwable): ViewState = ViewState.Idle(throwable)
    }
}
