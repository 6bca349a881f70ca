/*
 * Holds a user's referral code together with their completed referral count.
 */
package app.di.presenters

data class UserReferralState(
  val referralCode: String,

  val completedReferralCount: Int
)
