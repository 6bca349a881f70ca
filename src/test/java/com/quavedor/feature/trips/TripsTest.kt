package com.quavedor.feature.trips

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import space.electra.R

/** The trips list and a trip's details from the app's start, for a rider with one finished rental on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TripsTest : StartedAppTest() {
    @Test
    fun aFinishedRentalIsListedAndOpensItsDetails() {
        val core = app.coreComponent
        signIn()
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
}
