package com.quavedor.offer.flexibleoffer

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.factory.awaitOnMain
import app.factory.signIntoApp
import com.quavedor.offer.OfferResourceIds
import com.quavedor.offer.OffersActivity
import com.stripe.android.StandInBilling
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.backend.Backend

/** The offers screen from the app: buying the day pass gives a contract only once the card payment is authorised. */
@RunWith(RobolectricTestRunner::class)
class OffersTest {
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
            StandInBilling.reset()
        }
    }

    @Test
    fun theDayPassBecomesAnActiveContractOnlyOncePaid() {
        val account = backend.state.addAccount("rider@example.org", "secret123")
        signIntoApp(backend, account)
        val activity = Robolectric.buildActivity(OffersActivity::class.java).setup().get()
        val pass = awaitOnMain { activity.findViewById<View>(OfferResourceIds.passCarousel)?.findViewById<View>(OfferResourceIds.buyNowButton) }

        fun buy() {
            pass.performClick()
            val offers = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            awaitOnMain { (offers.childFragmentManager.findFragmentByTag("offer_confirm_dialog") as? DialogFragment)?.dialog as? AlertDialog }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }

        buy()
        awaitOnMain { backend.state.requests.lastOrNull { it.startsWith("GET /mobile/v1/payment_intents/") } }
        assertTrue(account.contracts.isEmpty())

        StandInBilling.markAllPaid()
        buy()
        val contracts = awaitOnMain { activity.findViewById<RecyclerView>(OfferResourceIds.contractsRecycler)?.takeIf { it.adapter?.itemCount == 1 } }
        assertEquals(1, account.contracts.size)
        assertEquals(1, contracts.adapter!!.itemCount)
    }
}
