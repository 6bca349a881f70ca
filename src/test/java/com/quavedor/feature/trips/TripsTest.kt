package com.quavedor.feature.trips

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.rental2.HubErrorMapper
import app.rental2.PauseRentalErrorParser
import app.rental2.RentalApi
import app.rental2.RentalErrorMapper
import app.rental2.RentalRepository
import app.rental2.ReserveErrorParser
import app.rental2.ResumeRentalErrorParser
import com.quavedor.application.App
import com.quavedor.data.rental.model.RentalIdentifier.VehicleIdentifier
import com.quavedor.session.UserToken
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZonedDateTime
import space.electra.R
import standin.backend.Backend

/** The trips list and a trip's details from the app's start, for a rider with one finished rental on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TripsTest {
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

    @Test
    fun aFinishedRentalIsListedAndOpensItsDetails() {
        val core = (RuntimeEnvironment.getApplication() as App).coreComponent
        val issued = backend.state.issueToken(backend.state.addAccount("rider@example.org", "secret123"))
        core.tokenRepository.storeToken(UserToken(issued["refresh_token"].asString, ZonedDateTime.now().plusHours(1),
            issued["access_token"].asString, issued["owner_id"].asString)).blockingAwait()
        val rentals = RentalRepository(core.authRetrofit.create(RentalApi::class.java), ReserveErrorParser(core.gson),
            RentalErrorMapper(core.gson), PauseRentalErrorParser(), ResumeRentalErrorParser(), HubErrorMapper(core.gson), core.analyticsTracker)
        rentals.checkIn(VehicleIdentifier("1001")).blockingGet()
        rentals.checkout(null, emptyList()).blockingGet()

        val activity = Robolectric.buildActivity(TripsActivity::class.java).setup().get()
        val list = waitFor { activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        assertEquals(1, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { activity.findViewById<View>(R.id.detailsLayout)?.takeIf { it.visibility == View.VISIBLE } }
    }

    private fun <T : Any> waitFor(value: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }
}
