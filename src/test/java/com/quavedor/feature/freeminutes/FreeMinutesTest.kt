package com.quavedor.feature.freeminutes

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.factory.awaitOnMain
import app.factory.signIntoApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import space.electra.R
import standin.backend.Backend

/** The free minutes screen from the app: it shows the rider's referral code and shares it with its link. */
@RunWith(RobolectricTestRunner::class)
class FreeMinutesTest {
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
    fun theReferralCodeIsSharedWithItsLink() {
        val account = backend.state.addAccount("rider@example.org", "secret123")
        signIntoApp(backend, account)
        val code = account.profile["referral_code"].asString
        val activity = Robolectric.buildActivity(FreeMinutesActivity::class.java).setup().get()

        val shown = awaitOnMain { activity.findViewById<TextView>(R.id.promoCodeText)?.takeIf { it.text.isNotEmpty() } }
        assertEquals(code, shown.text.toString())

        activity.findViewById<View>(R.id.shareCodeButton).performClick()
        val chooser = awaitOnMain { shadowOf(activity).nextStartedActivity }
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains(code) && text.contains("https://links.example") && text.contains("code%3D$code"))
    }
}
