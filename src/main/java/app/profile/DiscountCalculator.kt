package app.profile

import com.quavedor.common.model.Money
import com.quavedor.data.rental.model.PriceBreakdown
import com.quavedor.data.rentals.model.Discount
import io.reactivex.Single

/**
 * Applies a finished rental's discounts to the stored profile: the credit the checkout used (the
 * breakdown's Credit discounts) comes off the stored credit balance. The breakdown itself is passed
 * on unchanged.
 */
class DiscountCalculator(
    private val profileRepository: ProfileRepository,
    private val fallback: Boolean = false
) {

    /**
     * A calculator whose failures (no stored profile to patch, another currency) still pass the
     * breakdown on, so a checkout never fails over the local balance.
     */
    fun withFallback() = DiscountCalculator(profileRepository, fallback = true)

    fun applyTo(breakdown: PriceBreakdown): Single<PriceBreakdown> {
        val usedCredit = breakdown.discountBreakdown.orEmpty()
            .filterIsInstance<Discount.Credit>()
            .mapNotNull { it.amount?.abs() }
        val credit = profileRepository.getUserProfile().getOrNull()?.credit
        val update = if (usedCredit.isEmpty() || credit == null) {
            Single.just(breakdown)
        } else {
            Single.fromCallable { usedCredit.fold(credit, Money::subtract) }
                .flatMap { profileRepository.updateCredits(it).toSingleDefault(breakdown) }
        }
        return if (fallback) update.onErrorReturnItem(breakdown) else update
    }
}
