/*
 * Starts UserGuideActivity as its launcher does: it launches from a bare host activity and builds
 * the activity from the intent the host started. It then checks the pager's page count and that
 * the two buttons start the registration and sign-in activities.
 */
package com.quavedor.feature.userguide

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.quavedor.application.StartedAppTest
import com.quavedor.feature.login.LoginActivity
import com.quavedor.feature.register.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import space.electra.R

/** The onboarding guide, as the app's launcher opens it for a signed-out rider: its pages, and the ways on to registration and sign-in. */
@RunWith(RobolectricTestRunner::class)
class UserGuideTest : StartedAppTest() {
    @Test
    fun theOnboardingPagesLeadToRegistrationAndSignIn() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserGuideActivity.launcher.launch(host)
        val activity = Robolectric.buildActivity(UserGuideActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        assertEquals(6, activity.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)

        activity.findViewById<View>(R.id.registerButton).performClick()
        // Each click records one started intent, and nextStartedActivity takes them in order, so
        // the register intent is read before the sign-in button is clicked.
        assertEquals(RegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        activity.findViewById<View>(R.id.signInButton).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
