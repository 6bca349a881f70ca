/*
 * Navigation arguments for the coupon screen. systemId is optional, and prefilledCode defaults to
 * an empty string. fromBundle and toBundle use the same keys, so the arguments survive a round
 * trip through a Bundle.
 */
package com.quavedor.offer.flexibleoffer.coupon

import android.os.Bundle
import androidx.navigation.NavArgs

data class CouponFragmentArgs(
    val systemId: String? = null,
    val prefilledCode: String = ""
) : NavArgs {
    companion object {
        @Suppress("UNUSED_ANONYMOUS_PARAMETER", "MemberVisibilityCanBePrivate")
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = CouponFragmentArgs::class.java.classLoader

            val systemId = if (bundle.containsKey("systemId")) bundle.getString("systemId") else null
            val prefilledCode = if (bundle.containsKey("prefilledCode")) {
                // A missing key falls back to "", but a key that is present with a null value is
                // rejected.
                bundle.getString("prefilledCode") ?: throw IllegalArgumentException("Argument \"prefilledCode\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            return CouponFragmentArgs(systemId, prefilledCode)
        }
    }

    /**
     * Both keys are always written, so a null systemId is stored as a present key with a null
     * value.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("systemId", systemId)
        putString("prefilledCode", prefilledCode)
    }
}
