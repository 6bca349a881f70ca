/*
 * Opens HelpActivity and follows each link or card to the intent it starts, read back through
 * Robolectric's started-activity queue. Some cases change backend state first: the configuration's
 * minimum version, or a rental made through a RentalRepository built in rentals(). Waits cover
 * values that arrive asynchronously, such as the customer service number, the systems list, and
 * the last or current rental.
 */
package com.quavedor.feature.help

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.rental2.HubErrorMapper
import app.rental2.PauseRentalErrorParser
import app.rental2.RentalApi
import app.rental2.RentalErrorMapper
import app.rental2.RentalRepository
import app.rental2.ReserveErrorParser
import app.rental2.ResumeRentalErrorParser
import com.quavedor.application.StartedAppTest
import com.quavedor.application.appupdate.AppUpdateDialog
import com.quavedor.data.rental.model.RentalIdentifier.VehicleIdentifier
import com.quavedor.feature.main.MainActivity
import com.quavedor.feature.reportproblem.ProblemContext
import com.quavedor.feature.reportproblem.ReportProblemActivity
import com.quavedor.feature.trips.LaunchableScreens
import com.quavedor.feature.trips.TripsActivity
import com.quavedor.feature.trips.TripsActivityArgs
import com.quavedor.feature.userguide.UserGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import space.electra.R

/** The help centre from the app's start: its links open the user guide and the cities of the backend's configuration. */
@RunWith(RobolectricTestRunner::class)
class HelpTest : StartedAppTest() {
    /**
     * Built when each test instance is constructed, so before any test body runs and before
     * signIn. The two rental tests therefore build their own HelpActivity after setting up the
     * rental.
     */
    private val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()

    @Test
    fun howItWorksOpensTheUserGuide() {
        activity.findViewById<TextView>(R.id.howItWorksText).performClick()

        assertEquals(UserGuideActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theVersionLineShowsThisBuildAndABackendMinimumAboveItBlocksTheApp() {
        // Expects this build's version 7; raising the backend minimum to 8, one above it, must
        // make the update dialog appear.
        assertEquals("Version 1.0 (7)", activity.findViewById<TextView>(R.id.appVersionText).text.toString())

        // Edits the backend's configuration JSON in place, so waitFor keeps polling until the app
        // has seen the raised minimum and shown AppUpdateDialog.
        val minimum = backend.state.configuration.getAsJsonObject("min_app_version")
        minimum.addProperty("android", 8)
        try {
            waitFor { activity.supportFragmentManager.findFragmentByTag(AppUpdateDialog.tag) }
        } finally {
            minimum.addProperty("android", 0)
        }
    }

    @Test
    fun otherCitiesListsTheSystemsOfTheConfiguration() {
        activity.findViewById<TextView>(R.id.otherCitiesText).performClick()

        // Waits for the list to fill; it must hold exactly one row, one per system in the
        // configuration.
        val rows = waitFor { activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        assertEquals(1, rows.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.help__other_cities), activity.supportActionBar!!.title.toString())
    }

    @Test
    fun theFaqAndTheLegalPagesOpenTheirAddresses() {
        activity.findViewById<View>(R.id.faqText).performClick()
        // nextStartedActivity pops the most recent started intent, so each click is checked
        // against its own view intent's data.
        assertEquals(activity.getString(R.string.url__faq), shadowOf(activity).nextStartedActivity.dataString)

        activity.findViewById<View>(R.id.legalText).performClick()
        // The legal links sit on a further screen, so the terms view is awaited before clicking
        // it.
        waitFor { activity.findViewById<View>(R.id.termsAndConditionsText) }.performClick()
        assertEquals(activity.getString(R.string.url__terms_of_service), shadowOf(activity).nextStartedActivity.dataString)
        activity.findViewById<View>(R.id.privacyPolicyText).performClick()
        assertEquals(activity.getString(R.string.url__privacy_policy), shadowOf(activity).nextStartedActivity.dataString)
        // The licences screen is one the app declares, so a device can open it.
        activity.findViewById<View>(R.id.softwareLicensesText).performClick()
        assertNotNull(activity.packageManager.resolveActivity(shadowOf(activity).nextStartedActivity, 0))
    }

    @Test
    fun customerServiceIsCalledAtTheSystemsNumberAndEmailedAtItsAddress() {
        // Waits until the customer service number is filled in before the dial click is checked.
        waitFor { activity.findViewById<TextView>(R.id.customerServiceNumberText)?.takeIf { it.text.isNotEmpty() } }
        // Without a rental there is no problem to report.
        assertFalse(activity.findViewById<View>(R.id.reportProblem).isShown)
        activity.findViewById<View>(R.id.itemCallCustomerServiceHelp).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Keeps only '+' and digits of the tel: data, so spaces or dashes in the stored number do
        // not affect the comparison.
        assertEquals("+4930000000", dial.data!!.schemeSpecificPart.filter { it == '+' || it.isDigit() })

        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        // Registers a handler for mailto SENDTO intents in the shadow package manager, so any
        // resolve check the screen makes finds one.
        shadowOf(activity.packageManager).addResolveInfoForIntent(mail,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "Compose" } })
        activity.findViewById<View>(R.id.emailCustomerServiceCell).performClick()
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals(activity.getString(R.string.help__email_customer_service__address), sent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun theLastTripCardOpensItsDetails() {
        // Counts earlier requests, so the wait below only sees the current_activity call made
        // after signing in.
        val asked = backend.state.requests.size
        signIn()
        // The app refreshes its current activity as the rider signs in; the rental ends after that, so the app does not keep it as running.
        waitFor { true.takeIf { "GET /mobile/v1/current_activity" in backend.state.requests.drop(asked) } }
        // A check-in followed by a checkout leaves a finished rental whose id is known to the
        // test.
        val rentalId = rentals().checkIn(VehicleIdentifier("1001")).blockingGet().id
        rentals().checkout(null, emptyList()).blockingGet()
        // The main screen's presenter loads the profile, with its last rental, when the rider arrives there.
        app.appComponent.getProfileRepository().fetchProfile().blockingAwait()
        // Built after the profile fetch, so the profile's last rental is available to the screen.
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()

        waitFor { help.findViewById<View>(R.id.lastRentalItem)?.takeIf { it.hasOnClickListeners() } }.performClick()
        val details = shadowOf(help).nextStartedActivity
        assertEquals(TripsActivity::class.java.name, details.component?.className)
        // The extras decode through TripsActivityArgs; the screen must be TripDetails for the same
        // rental id.
        assertEquals(rentalId, (TripsActivityArgs.fromBundle(details.extras!!).screen as LaunchableScreens.TripDetails).trip.id)
    }

    @Test
    fun duringARentalTheCardReportsAProblemOfThatRental() {
        signIn()
        // Checked in without checking out, so the rental stays running.
        val rentalId = rentals().checkIn(VehicleIdentifier("1001")).blockingGet().id
        // The main screen learns of the rental as the app starts; the app keeps it as its current activity.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Polls the stored current activity preference until it mentions vehicle 1001, showing the
        // running rental was saved.
        waitFor { true.takeIf { app.coreComponent.preferences.getString("key:current_activity", "").get().contains("1001") } }
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()

        waitFor { help.findViewById<View>(R.id.reportProblem)?.takeIf { it.hasOnClickListeners() } }.performClick()
        val report = shadowOf(help).nextStartedActivity
        assertEquals(ReportProblemActivity::class.java.name, report.component?.className)
        // The context passed under key:problem_type must be the Rental case carrying this rental's
        // id.
        assertEquals(rentalId, (report.getParcelableExtra<ProblemContext>("key:problem_type") as ProblemContext.Rental).rentalId)
    }

    /**
     * Builds a new RentalRepository on each call from the core component's authRetrofit, Gson and
     * analytics tracker, so requests carry the signed-in session.
     */
    private fun rentals() = with(app.coreComponent) {
        RentalRepository(authRetrofit.create(RentalApi::class.java), ReserveErrorParser(gson), RentalErrorMapper(gson),
            PauseRentalErrorParser(), ResumeRentalErrorParser(), HubErrorMapper(gson), analyticsTracker)
    }

}
