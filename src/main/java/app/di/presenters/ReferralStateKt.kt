/*
 * Converts a profile into referral state, yielding null when the profile has no referral code.
 */
package app.di.presenters

import com.quavedor.data.profile.model.UserProfile

/**
 * Map [UserProfile] to [UserReferralState]
 */
fun UserProfile.toReferralState(): UserReferralState? = referralCode?.let {
  UserReferralState(
    referralCode = it,
    completedReferralCount = completedReferralCount
  )
}
