package com.quavedor.feature.reportproblem

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import com.quavedor.application.App
import com.quavedor.session.UserToken
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/** Report a problem from the app's start: the description reaches the backend stand-in as a damage report of the trip. */
@RunWith(RobolectricTestRunner::class)
class ReportProblemTest {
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
    fun aReportOfATripReachesTheBackend() {
        val core = (RuntimeEnvironment.getApplication() as App).coreComponent
        val account = backend.state.addAccount("rider@example.org", "secret123")
        val issued = backend.state.issueToken(account)
        core.tokenRepository.storeToken(UserToken(issued["refresh_token"].asString, ZonedDateTime.now().plusHours(1),
            issued["access_token"].asString, issued["owner_id"].asString)).blockingAwait()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ReportProblemActivity.start(host, ProblemContext.Trip("r-7", "berlin"))
        val activity = Robolectric.buildActivity(ReportProblemActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        activity.findViewById<EditText>(R.id.descriptionEditText).setText("The front brake is loose.")
        shadowOf(activity).clickMenuItem(R.id.send)

        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (account.damageReports.isNotEmpty()) break
            Thread.sleep(50)
        }
        val report = account.damageReports.single()
        assertEquals("The front brake is loose.", report["body"].asString)
        assertEquals("r-7", report["rental_id"].asString)
    }
}
