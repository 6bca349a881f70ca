/*
 * Builds navigation directions from the flexible offers screen to coupon redemption and to the
 * contracts list. The constructor is private, so the companion factories are the only way in. Each
 * factory returns a private data class whose action id and argument bundle are read by the
 * navigation library.
 */
package com.quavedor.offer.flexibleoffer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quavedor.offer.R

internal class FlexibleOfferDirections private constructor() {

    companion object {
        fun toCouponRedemption(
            systemId: String? = null,
            prefilledCode: String = ""
        ): NavDirections = ActionToCouponRedemption(systemId, prefilledCode)

        fun toContracts(loadExpired: Boolean): NavDirections = ActionToContracts(loadExpired)
    }

    private data class ActionToCouponRedemption(
        private val systemId: String? = null,
        private val prefilledCode: String = ""
    ) : NavDirections {
        override fun getActionId() = R.id.action_fragment_flexible_offers_to_fragment_coupon_redemption
        /**
         * systemId is put into the bundle even when it is null, and prefilledCode falls back to an
         * empty string when the caller gives none.
         */
        override fun getArguments() = Bundle().apply {
            putString("systemId", systemId)
            putString("prefilledCode", prefilledCode)
        }
    }

    private data class ActionToContracts(
        private val loadExpired: Boolean = false
    ) : NavDirections {
        override fun getActionId() = R.id.action_fragment_flexible_offers_to_fragment_contracts
        override fun getArguments() = Bundle().apply {
            putBoolean("loadExpired", loadExpired)
        }
    }
}
