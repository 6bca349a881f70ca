package com.quavedor.feature.reportproblem

import android.app.Activity
import android.widget.EditText
import com.quavedor.application.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import space.electra.R

/** Report a problem from the app's start: the description reaches the backend stand-in as a damage report of the trip. */
@RunWith(RobolectricTestRunner::class)
class ReportProblemTest : StartedAppTest() {
    @Test
    fun aReportOfATripReachesTheBackend() {
        val account = signIn()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ReportProblemActivity.start(host, ProblemContext.Trip("r-7", "berlin"))
        val activity = Robolectric.buildActivity(ReportProblemActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        activity.findViewById<EditText>(R.id.descriptionEditText).setText("The front brake is loose.")
        shadowOf(activity).clickMenuItem(R.id.send)

        val report = waitFor { account.damageReports.singleOrNull() }
        assertEquals("The front brake is loose.", report["body"].asString)
        assertEquals("r-7", report["rental_id"].asString)
    }
}
