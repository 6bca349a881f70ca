package com.quavedor.feature.settings

import android.view.View
import android.widget.TextView
import com.quavedor.application.StartedAppTest
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import space.electra.R

/** The settings screen from the app's start: it shows the rider's profile, and signing out ends the session. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : StartedAppTest() {
    @Test
    fun theProfileIsShownAndSignOutEndsTheSession() {
        val core = app.coreComponent
        signIn(backend.state.addAccount("rider@example.org", "secret123", "Ada", "Lovelace"))
        // The main screen's presenter loads the profile when the rider arrives there.
        app.appComponent.getProfileRepository().fetchProfile().blockingAwait()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

        waitFor { activity.findViewById<TextView>(R.id.userNameText)?.takeIf { it.text.contains("Ada") } }

        activity.findViewById<View>(R.id.signOutButton).performClick()
        waitFor { true.takeIf { !core.sessionState.isSessionActive() } }
        assertFalse(core.sessionState.isSessionActive())
    }
}
