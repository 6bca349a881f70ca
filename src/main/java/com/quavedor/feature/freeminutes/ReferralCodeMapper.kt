/*
 * Extracts the referral code from a user referral state, for use as an RxJava map step.
 */
package com.quavedor.feature.freeminutes

import app.di.presenters.UserReferralState
import io.reactivex.functions.Function

object ReferralCodeMapper : Function<UserReferralState, String> {
    override fun apply(it: UserReferralState): String = it.referralCode
}
