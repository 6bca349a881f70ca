/*
 * Opens the share sheet from the current activity with a referral message. The message is built
 * from the promo code, both credit descriptions and an optional dynamic link. Analytics events
 * record that sharing started and, if it could not start, that it failed.
 */
package com.quavedor.feature.freeminutes

import analytics.tracking.Analytics
import app.rental.config.ReferralCredits
import app.injection.ActivityProvider
import org.jetbrains.anko.share
import space.electra.R

class ReferralShareHelper(private val analytics: Analytics,
                          private val currentActivityProvider: ActivityProvider) {

    // Returns null when there is no current activity to share from.
    fun shareReferral(promoCode: CharSequence, referralCredits: ReferralCredits, dynamicLink: String = ""): Unit? =
        currentActivityProvider.getCurrentActivity()?.let { activity ->
            analytics.trackEventWithData("sharing_started")

            // The link is appended after a newline, so with the default empty link the message
            // ends with a bare newline.
            val result = activity.share(
                    activity.getString(R.string.refer_a_friend__shareable_message,
                            promoCode,
                            referralCredits.referrerCredit?.description,
                            referralCredits.refereeCredit?.description) + "\n" + dynamicLink
            )
            // Anko's share returns false when the share intent could not be started.
            if (!result) {
                analytics.trackEventWithData("sharing_failed")
            }
        }

    /**
     * Without a dynamic link the referral code is shared on its own.
     */
    fun showDynamicLinkError(promoCode: CharSequence, referralCredits: ReferralCredits) = shareReferral(promoCode, referralCredits)
}
