/*
 * Signs in and loads the profile so the referral code is known. Then it opens FreeMinutesActivity
 * and checks the shown code and the shared text.
 */
package com.quavedor.feature.freeminutes

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.factory.loadProfile
import com.quavedor.application.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import space.electra.R

/** The free minutes screen from the app: it shows the rider's referral code and shares it with its link. */
@RunWith(RobolectricTestRunner::class)
class FreeMinutesTest : StartedAppTest() {
    @Test
    fun theReferralCodeIsSharedWithItsLink() {
        val account = signIn()
        loadProfile()
        // The expected code is read from the account's profile JSON, so the check follows whatever
        // the backend assigned.
        val code = account.profile["referral_code"].asString
        val activity = Robolectric.buildActivity(FreeMinutesActivity::class.java).setup().get()

        // Polls until the code view exists and has text, since it may be filled only after setup
        // returns.
        val shown = waitFor { activity.findViewById<TextView>(R.id.promoCodeText)?.takeIf { it.text.isNotEmpty() } }
        assertEquals(code, shown.text.toString())
        assertEquals("Free minutes", activity.supportActionBar!!.title.toString())

        activity.findViewById<View>(R.id.shareCodeButton).performClick()
        val chooser = waitFor { shadowOf(activity).nextStartedActivity }
        // Sharing starts a chooser; the real send intent is its EXTRA_INTENT. Its text must hold
        // the code and the link, and the code must also appear as a URL-encoded code= query value.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains(code) && text.contains("https://links.example") && text.contains("code%3D$code"))
    }
}
