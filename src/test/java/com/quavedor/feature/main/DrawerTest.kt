/*
 * Launches MainActivity and checks that the drawer menu holds exactly the expected items for a
 * signed-out or a signed-in rider. It also checks that selecting each item starts its activity.
 * For the signed-in rider, it also checks that the header shows the name and that the guide item
 * passes the riding guide type.
 */
package com.quavedor.feature.main

import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.quavedor.application.StartedAppTest
import com.quavedor.feature.freeminutes.FreeMinutesActivity
import com.quavedor.feature.help.HelpActivity
import com.quavedor.feature.login.LoginActivity
import com.quavedor.feature.payment.PaymentActivity
import com.quavedor.feature.register.RegisterActivity
import com.quavedor.feature.settings.SettingsActivity
import com.quavedor.feature.trips.TripsActivity
import com.quavedor.feature.userguide.UserGuideActivity
import com.quavedor.feature.userguide.UserGuideType
import com.quavedor.offer.OffersActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import space.electra.R

/** The main screen's drawer as the app launches it: its menu for a signed-out and a signed-in rider, the profile header, each item opening its screen. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest : StartedAppTest() {
    @Test
    fun signedOutTheDrawerOffersSignInRegistrationHelpAndTheGuide() {
        // Order follows the pairs given; each item is selected in turn, and the next started
        // activity must be its screen.
        assertItemsOpen(R.id.activity_log_in to LoginActivity::class.java, R.id.activity_register to RegisterActivity::class.java,
            R.id.activity_help to HelpActivity::class.java, R.id.activity_welcome_screen to UserGuideActivity::class.java)
    }

    @Test
    fun signedInTheDrawerShowsTheRiderAndOpensEachScreen() {
        val core = app.coreComponent
        // Adds an account with first and last names and signs in before the main screen is built.
        signIn(backend.state.addAccount("rider@example.org", "secret123", "Ada", "Lovelace"))

        val activity = assertItemsOpen(R.id.activity_your_trips to TripsActivity::class.java, R.id.activity_payments to PaymentActivity::class.java,
            R.id.activity_free_minutes to FreeMinutesActivity::class.java, R.id.activity_offers to OffersActivity::class.java,
            R.id.activity_settings to SettingsActivity::class.java, R.id.activity_help to HelpActivity::class.java,
            R.id.activity_how_it_works to UserGuideActivity::class.java)
        // Waits for the header to show the account's first name, loaded after the activity starts.
        waitFor { activity.findViewById<TextView>(R.id.nameText)?.takeIf { it.text.contains("Ada") } }

        // A signed-in rider gets the guide to riding, not the onboarding that leads to registration.
        activity.onNavigationItemSelected(activity.findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.activity_how_it_works))
        // The guide type travels as a parcelable extra under key:user_guide and must be
        // HowItWorks.
        assertEquals(UserGuideType.HowItWorks, waitFor { shadowOf(activity).nextStartedActivity }.getParcelableExtra<UserGuideType>("key:user_guide"))
    }

    private fun assertItemsOpen(vararg items: Pair<Int, Class<*>>): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the menu has exactly as many items as were passed, so a drawer with extra or
        // missing items never satisfies the wait.
        val menu = waitFor { activity.findViewById<NavigationView>(R.id.navigationView).menu.takeIf { it.size() == items.size } }
        // nextStartedActivity pops one intent per call, so the loop drains the queue before items
        // are checked.
        while (shadowOf(activity).nextStartedActivity != null) Unit  // the welcome guide a first start opens
        for ((item, screen) in items) {
            // Calls the activity's item handler directly instead of tapping the drawer; the next
            // started activity must be that item's screen.
            activity.onNavigationItemSelected(menu.findItem(item))
            assertEquals(screen.name, waitFor { shadowOf(activity).nextStartedActivity }.component?.className)
        }
        return activity
    }

}
