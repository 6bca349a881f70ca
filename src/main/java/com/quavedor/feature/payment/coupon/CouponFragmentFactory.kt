package com.quavedor.feature.payment.coupon

import androidx.fragment.app.Fragment
import app.config.map.DefaultConfig
import com.quavedor.offer.flexibleoffer.coupon.CouponFragment
import com.quavedor.offer.flexibleoffer.coupon.CouponFragmentArgs

/**
 * Opens the coupon screen for a promo code (the registration's promo confirmation). No screen
 * while promo codes are switched off in the config.
 */
object CouponFragmentFactory {
    fun isEnabled(): Boolean = DefaultConfig.isPromoEnabled

    fun createCouponFragment(promoCode: String?): Fragment? =
        if (isEnabled()) CouponFragment.newInstance(CouponFragmentArgs(prefilledCode = promoCode.orEmpty())) else null
}
