/*
 * Drives OffersActivity against backend.state with a signed-in rider whose profile is loaded
 * before the activity opens. buyFirst is the shared step: it clicks the first buy button of a
 * carousel and confirms the dialog found under the activity's nested fragments. The tests check
 * four things: a pass becomes a contract only after StandInBilling marks it paid, and a free
 * credit pack is claimed and credited at once. They also check that a failed offers reload does
 * not stop the next claim from reloading, and that the expired list shows an ended contract.
 */
package com.quavedor.offer.flexibleoffer

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.factory.loadProfile
import com.google.gson.JsonObject
import com.quavedor.application.StartedAppTest
import com.quavedor.offer.OfferResourceIds
import com.quavedor.offer.OffersActivity
import com.stripe.android.StandInBilling
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The offers screen from the app: offers and the rider's contracts, as the backend holds them. */
@RunWith(RobolectricTestRunner::class)
class OffersTest : StartedAppTest() {
    @After
    fun resetBilling() = StandInBilling.reset()

    /** Taps the first offer of the carousel and confirms it in the app's dialog. */
    private fun buyFirst(activity: OffersActivity, carousel: Int) {
        waitFor { activity.findViewById<View>(carousel)?.findViewById<View>(OfferResourceIds.buyNowButton) }.performClick()
        // The confirm dialog is a child of the offers fragment, which is the single child of the
        // activity's single fragment.
        val offers = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        waitFor { (offers.childFragmentManager.findFragmentByTag("offer_confirm_dialog") as? DialogFragment)?.dialog as? AlertDialog }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun theDayPassBecomesAnActiveContractOnlyOncePaid() {
        val account = signIn()
        loadProfile()
        val activity = Robolectric.buildActivity(OffersActivity::class.java).setup().get()
        assertEquals("Offers", activity.supportActionBar!!.title.toString())

        buyFirst(activity, OfferResourceIds.passCarousel)
        // The first attempt gets as far as polling its payment intent, which is not paid, so the
        // backend creates no contract.
        waitFor { backend.state.requests.lastOrNull { it.startsWith("GET /mobile/v1/payment_intents/") } }
        assertTrue(account.contracts.isEmpty())

        // After markAllPaid, the second attempt's payment goes through, and the backend and the
        // contracts list each hold exactly one contract.
        StandInBilling.markAllPaid()
        buyFirst(activity, OfferResourceIds.passCarousel)
        val contracts = waitFor { activity.findViewById<RecyclerView>(OfferResourceIds.contractsRecycler)?.takeIf { it.adapter?.itemCount == 1 } }
        assertEquals(1, account.contracts.size)
        assertEquals(1, contracts.adapter!!.itemCount)
    }

    @Test
    fun aFreePackIsClaimedAtOnceAndTopsUpTheBalance() {
        backend.state.offers.removeAll { it["kind"].asString == "credit_pack" }
        // The gift replaces every credit pack and has its price field removed, so it is the first
        // pack in the carousel and is claimed without payment.
        backend.state.offers.add(backend.state.offer(4, "Gift", "Free credit", "credit_pack", "GIFT", "0", "3.00").apply { remove("price") })
        val account = signIn()
        loadProfile()
        val activity = Robolectric.buildActivity(OffersActivity::class.java).setup().get()

        buyFirst(activity, OfferResourceIds.packsCarousel)

        waitFor { activity.findViewById<TextView>(OfferResourceIds.balanceText).takeIf { it.text.toString() == "€3" } }
        assertEquals("GIFT", account.contracts.single()["offer"].asJsonObject["code"].asString)
    }

    @Test
    fun afterAFailedReloadOfTheOffersTheNextClaimReloadsThemAgain() {
        backend.state.offers.removeAll { it["kind"].asString == "credit_pack" }
        backend.state.offers.add(backend.state.offer(4, "Gift", "Free credit", "credit_pack", "GIFT", "0", "3.00").apply { remove("price") })
        signIn()
        loadProfile()
        val activity = Robolectric.buildActivity(OffersActivity::class.java).setup().get()
        // A lambda, so each call recounts the offers requests made so far.
        val offerLoads = { backend.state.requests.count { it.startsWith("GET /mobile/v2/offers") } }
        waitFor { activity.findViewById<View>(OfferResourceIds.packsCarousel)?.findViewById<View>(OfferResourceIds.buyNowButton) }
        // Taken after the first load has put the buy button on screen.
        val loaded = offerLoads()

        // an offer the app can't read makes the reload after the claim fail
        val unreadable = JsonObject().apply { addProperty("id", "four"); addProperty("code", "BROKEN") }
        backend.state.offers.add(unreadable)
        buyFirst(activity, OfferResourceIds.packsCarousel)
        // The claim's reload of the offers is one more request, so the count passes loaded even
        // though that reload fails.
        waitFor { offerLoads().takeIf { it > loaded } }

        backend.state.offers.remove(unreadable)
        buyFirst(activity, OfferResourceIds.packsCarousel)
        // With the unreadable offer gone, the next claim sends another reload, so the count passes
        // loaded + 1: the failed load did not stop reloading.
        waitFor { offerLoads().takeIf { it > loaded + 1 } }
    }

    @Test
    fun theExpiredListShowsTheEndedContracts() {
        // The account and its ended contract exist on the backend before sign-in, so the first
        // contracts load includes that contract.
        val account = backend.state.addAccount("rider@example.org", "secret123")
        account.contracts.add(JsonObject().apply {
            addProperty("id", 77); add("offer", backend.state.offers.first()); addProperty("state", "ended")
            addProperty("valid_from", "2024-01-01T10:00:00Z"); addProperty("valid_until", "2024-01-02T10:00:00Z")
        })
        signIn(account)
        loadProfile()
        val activity = Robolectric.buildActivity(OffersActivity::class.java).setup().get()

        waitFor { activity.findViewById<View>(OfferResourceIds.expiredOffersButton) }.performClick()
        // The expired list holds only the one ended contract.
        waitFor { activity.findViewById<RecyclerView>(OfferResourceIds.contractsRecycler)?.takeIf { it.adapter?.itemCount == 1 } }
        assertEquals("Expired offers", activity.supportActionBar!!.title.toString())
    }
}
