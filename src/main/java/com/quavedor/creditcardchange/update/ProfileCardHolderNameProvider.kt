package com.quavedor.creditcardchange.update

import com.quavedor.data.payment.model.UserPaymentMethod
import com.quavedor.data.profile.model.UserProfile
import app.profile.ProfileRepository
import app.injection.session.CardholderNameSource

class ProfileCardHolderNameProvider(
    private val userProfileRepository: ProfileRepository
) : CardholderNameSource {
    /**
     * Empty when no profile is found. A card's holder name wins, and fullName is used when holder
     * is null or the method is not a card.
     */
    override val cardholderName: String get() {
        val userProfile: UserProfile? = userProfileRepository.getUserProfile().getOrNull()

        return userProfile?.let {
            when {
                userProfile.paymentMethod is UserPaymentMethod.CreditCard ->
                    (userProfile.paymentMethod as UserPaymentMethod.CreditCard).holder ?: userProfile.fullName

                else -> userProfile.fullName
            }
        } ?: ""
    }
}
