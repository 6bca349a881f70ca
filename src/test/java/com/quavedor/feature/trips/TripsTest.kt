/*
 * Both tests build a rider with one finished rental by checking in and checking out through
 * RentalRepository. They then open TripsActivity and wait on the items of its RecyclerView's
 * TripAdapter. The first follows a click from the list to the details screen and its call row. The
 * second adds rentals to the account to exercise paging on scroll and reloading on
 * pull-to-refresh.
 */
package com.quavedor.feature.trips

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.rental2.HubErrorMapper
import app.rental2.PauseRentalErrorParser
import app.rental2.RentalApi
import app.rental2.RentalErrorMapper
import app.rental2.RentalRepository
import app.rental2.ReserveErrorParser
import app.rental2.ResumeRentalErrorParser
import com.quavedor.application.StartedAppTest
import com.quavedor.data.rental.model.RentalIdentifier.VehicleIdentifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import space.electra.R
import standin.backend.State

/** The trips list and a trip's details from the app's start, for a rider with one finished rental on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TripsTest : StartedAppTest() {
    @Test
    fun aFinishedRentalIsListedAndOpensItsDetails() {
        riderWithOneTrip()

        val activity = Robolectric.buildActivity(TripsActivity::class.java).setup().get()
        // The list loads after setup returns, so the wait needs the view to exist and hold at
        // least one trip.
        val list = waitFor { activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.trips().isNotEmpty() } }
        assertEquals(1, list.trips().size)
        assertEquals("Your trips", activity.findViewById<Toolbar>(R.id.toolbar).title.toString())

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { activity.findViewById<RecyclerView>(R.id.priceBreakdownRecycler)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        assertEquals("Trip details", activity.findViewById<Toolbar>(R.id.toolbar).title.toString())
        // The call row is visible only once the details have loaded, so the wait checks visibility
        // before clicking; the click starts a dial intent.
        waitFor { activity.findViewById<View>(R.id.itemCustomerCallTripDetails)?.takeIf { it.visibility == View.VISIBLE } }.performClick()
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun theListPagesOnScrollAndReloadsOnPull() {
        val account = riderWithOneTrip()
        val trip = account.rentals.single()
        // Twenty copies with new ids make 21 rentals on the backend.
        repeat(20) { account.rentals.add(trip.deepCopy().apply { addProperty("id", "r-old-$it") }) }

        val activity = Robolectric.buildActivity(TripsActivity::class.java).setup().get()
        // The first page holds 20 of the 21 trips, so the list stays at 20 until more is asked
        // for.
        val list = waitFor { activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.trips().size == 20 } }
        // Scrolling to the last loaded position, 19, loads the next page, which brings the one
        // remaining trip: 20 + 1 = 21.
        list.scrollToPosition(19)
        waitFor { true.takeIf { list.trips().size == 21 } }

        // The new rental is put first on the backend, so after a reload it must head the list.
        account.rentals.add(0, trip.deepCopy().apply { addProperty("id", "r-new") })
        // The refresh listener is read by reflection from SwipeRefreshLayout's private mListener
        // field and called directly, as a pull gesture would call it.
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { true.takeIf { list.trips().firstOrNull()?.id == "r-new" } }
    }

    /**
     * Reads the adapter's items, so the checks see what the list holds, not what has been drawn.
     */
    private fun RecyclerView.trips() = (adapter as TripAdapter).items

    private fun riderWithOneTrip(): State.Account {
        val core = app.coreComponent
        val account = signIn()
        val rentals = RentalRepository(core.authRetrofit.create(RentalApi::class.java), ReserveErrorParser(core.gson),
            RentalErrorMapper(core.gson), PauseRentalErrorParser(), ResumeRentalErrorParser(), HubErrorMapper(core.gson), core.analyticsTracker)
        // Both calls block, so the backend holds a finished rental before any activity opens.
        rentals.checkIn(VehicleIdentifier("1001")).blockingGet()
        rentals.checkout(null, emptyList()).blockingGet()
        return account
    }

}
