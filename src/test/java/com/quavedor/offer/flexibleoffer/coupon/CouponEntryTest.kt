/*
 * Drives the offers screen in Robolectric against the test backend that StartedAppTest provides. A
 * campaign coupon is planted in backend state, and an account holding 2.00 credit is signed in.
 * The account then opens the redeem-code screen and types codes into it. The rejected code must
 * show a validation message built from the app's resources, and the accepted one must show a
 * success dialog and raise the stored credit.
 */
package com.quavedor.offer.flexibleoffer.coupon

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.factory.loadProfile
import com.google.gson.JsonObject
import com.quavedor.application.StartedAppTest
import com.quavedor.common.MessageConstructable
import com.quavedor.offer.OfferResourceIds
import com.quavedor.offer.OfferResources
import com.quavedor.offer.OffersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Entering a promo code on the offers screen: an unknown code shows the invalid-code message, a campaign code its credit, which the account keeps. */
@RunWith(RobolectricTestRunner::class)
class CouponEntryTest : StartedAppTest() {
    /**
     * Gathers the text of every TextView under this view, depth first, so a check can search a
     * whole window; EditText is a TextView too, so typed text is included.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun anUnknownCodeIsInvalidAndACampaignCodeGivesItsCredit() {
        // SPRING is the only coupon planted here; its 5.00 of credit plus the account's 2.00 gives
        // the €7 and 7.00 checked at the end.
        backend.state.coupons["SPRING"] = JsonObject().apply {
            addProperty("type", "campaign_coupon")
            add("result", JsonObject().apply { add("redeemed_credit", backend.state.money("5.00")) })
        }
        val account = signIn(backend.state.addAccount("rider@example.org", "secret123").apply { profile.add("credit", backend.state.money("2.00")) })
        loadProfile()
        val activity = Robolectric.buildActivity(OffersActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(OfferResourceIds.redeemCode) }.performClick()
        // The takeIf yields null until the action bar reads Redeem code, so this wait lasts until
        // that screen is up.
        waitFor { activity.supportActionBar!!.title?.takeIf { it.toString() == "Redeem code" } }

        // The promo field is awaited but the redeem button is looked up at once, so both must be
        // present together once the field appears.
        fun redeem(code: String) {
            waitFor { activity.findViewById<EditText>(OfferResourceIds.promoCodeEditText) }.setText(code)
            activity.findViewById<View>(OfferResourceIds.redeemButton).performClick()
        }

        redeem("NOPE")
        // The expected message comes from the app's own format and argument resources, so the
        // check follows their wording rather than a literal string.
        val invalid = MessageConstructable.ResWithResArgs(OfferResources.validation_error___format,
            OfferResources.attributes__coupon__code, OfferResources.validation_error__invalid).resolve(activity).toString()
        waitFor { activity.window.decorView.texts().firstOrNull { it == invalid } }

        redeem("SPRING")
        // single fails the test unless the activity holds exactly one fragment and that fragment
        // holds exactly one CouponFragment.
        val coupon = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single { it is CouponFragment }
        val success = waitFor { coupon.childFragmentManager.findFragmentByTag(CouponFragment.FRAGMENT_TAG_PROMO_CODE_SUCCESS) as DialogFragment? }
        assertTrue(success.dialog!!.window!!.decorView.texts().contains("You got €5. Your credit is now €7."))
        // The credit is stored as a JSON array whose first element is the amount string: 2.00 plus
        // 5.00 gives 7.00.
        assertEquals("7.00", account.profile["credit"].asJsonArray[0].asString)
    }
}
