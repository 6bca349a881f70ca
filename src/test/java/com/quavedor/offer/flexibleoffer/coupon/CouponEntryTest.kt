package com.quavedor.offer.flexibleoffer.coupon

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.factory.awaitOnMain
import app.factory.signIntoApp
import com.google.gson.JsonObject
import com.quavedor.common.MessageConstructable
import com.quavedor.offer.OfferResourceIds
import com.quavedor.offer.OfferResources
import com.quavedor.offer.OffersActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.backend.Backend

/** Entering a promo code on the offers screen: an unknown code shows the invalid-code message, a campaign code its credit. */
@RunWith(RobolectricTestRunner::class)
class CouponEntryTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            System.setProperty("app.baseUrl", backend.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty("app.baseUrl")
            backend.stop()
        }
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun anUnknownCodeIsInvalidAndACampaignCodeGivesItsCredit() {
        backend.state.coupons["SPRING"] = JsonObject().apply {
            addProperty("type", "campaign_coupon")
            add("result", JsonObject().apply { add("redeemed_credit", backend.state.money("5.00")); add("total_credit", backend.state.money("5.00")) })
        }
        signIntoApp(backend, backend.state.addAccount("rider@example.org", "secret123"))
        val activity = Robolectric.buildActivity(OffersActivity::class.java).setup().get()
        awaitOnMain { activity.findViewById<View>(OfferResourceIds.redeemCode) }.performClick()

        fun redeem(code: String) {
            awaitOnMain { activity.findViewById<EditText>(OfferResourceIds.promoCodeEditText) }.setText(code)
            activity.findViewById<View>(OfferResourceIds.redeemButton).performClick()
        }

        redeem("NOPE")
        val invalid = MessageConstructable.ResWithResArgs(OfferResources.validation_error___format,
            OfferResources.attributes__coupon__code, OfferResources.validation_error__invalid).resolve(activity).toString()
        awaitOnMain { activity.window.decorView.texts().firstOrNull { it == invalid } }

        redeem("SPRING")
        val coupon = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single { it is CouponFragment }
        awaitOnMain { coupon.childFragmentManager.findFragmentByTag(CouponFragment.FRAGMENT_TAG_PROMO_CODE_SUCCESS) }
    }
}
