/*
 * States the view renders, produced by the presenter's scan starting at InitialState. The states
 * that hold referral data keep the referral state and credits, so a later click can share or show
 * the link error without another load. ClickWaitingForDynamicLink marks a click made while the
 * link was still pending.
 */
package com.quavedor.feature.freeminutes

import app.di.presenters.UserReferralState
import app.rental.config.ReferralCredits

sealed class PromoCodeViewState {
    object InitialState : PromoCodeViewState()
    object EmptyState : PromoCodeViewState()
    data class PromoCodeReady(
        val userReferralState: UserReferralState,
        val referralCredits: ReferralCredits
    ) : PromoCodeViewState()

    data class ClickWaitingForDynamicLink(
        val userReferralState: UserReferralState,
        val referralCredits: ReferralCredits
    ) : PromoCodeViewState()

    data class DynamicLinkError(
        val userReferralState: UserReferralState,
        val referralCredits: ReferralCredits
    ) : PromoCodeViewState()

    data class AllDataReady(
        val userReferralState: UserReferralState,
        val referralCredits: ReferralCredits,
        val dynamicLink: String,
    ) : PromoCodeViewState()


}
