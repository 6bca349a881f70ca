package com.quavedor.feature.register

/**
 * Implemented by the registration host; FinalizeFragment calls it once the registration is
 * finalized, with the stored promo code when there is one.
 */
interface RegisterFinalizeListener {
    fun onFinalizeRegistration()

    fun onPromoCodeAvailable(promoCode: String)
}
