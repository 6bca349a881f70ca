/*
 * The outcomes of a redeemed code: show the coupon screen with it, or go home.
 */
package com.quavedor.feature.dynamiclink

sealed class RedeemPromoCodeViewState {
    data class ShowRedeemPromoCodeView(val promoCode: String) : RedeemPromoCodeViewState()
    object NavigateHome : RedeemPromoCodeViewState()
}
