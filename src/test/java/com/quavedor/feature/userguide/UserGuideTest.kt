package com.quavedor.feature.userguide

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.quavedor.feature.login.LoginActivity
import com.quavedor.feature.register.RegisterActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import space.electra.R
import standin.backend.Backend

/** The onboarding guide, as the app's launcher opens it for a signed-out rider: its pages, and the ways on to registration and sign-in. */
@RunWith(RobolectricTestRunner::class)
class UserGuideTest {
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
    fun theOnboardingPagesLeadToRegistrationAndSignIn() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserGuideActivity.launcher.launch(host)
        val activity = Robolectric.buildActivity(UserGuideActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        assertEquals(6, activity.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)

        activity.findViewById<View>(R.id.registerButton).performClick()
        assertEquals(RegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        activity.findViewById<View>(R.id.signInButton).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
