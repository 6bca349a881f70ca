/*
 * Joins the latest referral state, optional referral credits and link result into one triple,
 * unwrapping the credits along the way.
 */
package com.quavedor.feature.freeminutes

import app.rental.config.ReferralCredits
import app.di.presenters.UserReferralState
import com.quavedor.common.Optional
import io.reactivex.functions.Function3

class ReferralStateCombiner : Function3<UserReferralState,
        Optional<ReferralCredits>,
        ReferralLinkStream.DynamicLinkResult,
        Triple<UserReferralState,
                ReferralCredits,
                ReferralLinkStream.DynamicLinkResult>> {
    override fun apply(t1: UserReferralState,
                       t2: Optional<ReferralCredits>,
                       t3: ReferralLinkStream.DynamicLinkResult): Triple<UserReferralState,
            ReferralCredits,
            ReferralLinkStream.DynamicLinkResult> {
        // Absent credits throw here, and inside combineLatest that exception ends the combined
        // stream with an error rather than emitting a triple without credits.
        val referralCredits = t2.getOrNull() ?: throw IllegalArgumentException("" +
                "Refer a friend called but referral was null")
        return Triple(t1, referralCredits, t3)
    }
}
