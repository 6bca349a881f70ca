package com.quavedor.feature.settings

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.quavedor.application.App
import com.quavedor.session.UserToken
import org.junit.AfterClass
import org.junit.Assert.assertFalse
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

/** The settings screen from the app's start: it shows the rider's profile, and signing out ends the session. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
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
    fun theProfileIsShownAndSignOutEndsTheSession() {
        val app = RuntimeEnvironment.getApplication() as App
        val core = app.coreComponent
        val issued = backend.state.issueToken(backend.state.addAccount("rider@example.org", "secret123", "Ada", "Lovelace"))
        core.tokenRepository.storeToken(UserToken(issued["refresh_token"].asString, ZonedDateTime.now().plusHours(1),
            issued["access_token"].asString, issued["owner_id"].asString)).blockingAwait()
        // The main screen's presenter loads the profile when the rider arrives there.
        app.appComponent.getProfileRepository().fetchProfile().blockingAwait()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

        waitFor { activity.findViewById<TextView>(R.id.userNameText)?.takeIf { it.text.contains("Ada") } }

        activity.findViewById<View>(R.id.signOutButton).performClick()
        waitFor { true.takeIf { !core.sessionState.isSessionActive() } }
        assertFalse(core.sessionState.isSessionActive())
    }

    // The screen waits for the configuration, which the app fetches once per 10 s window.
    private fun <T : Any> waitFor(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }
}
