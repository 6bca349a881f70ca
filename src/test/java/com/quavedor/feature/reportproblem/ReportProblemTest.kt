/*
 * Drives the report-problem screen end to end. A bare host activity starts ReportProblemActivity
 * for a trip, and the started intent is replayed into a real activity. The test then types a
 * description, hands the fragment a small JPEG file and taps send. After the success dialog
 * appears, it reads the single damage report the signed-in account received.
 */
package com.quavedor.feature.reportproblem

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import com.quavedor.application.StartedAppTest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import space.electra.R

/** Report a problem from the app's start: the description and a photo reach the backend stand-in as a damage report of the trip. */
@RunWith(RobolectricTestRunner::class)
class ReportProblemTest : StartedAppTest() {
    @Test
    fun aReportOfATripWithAPhotoReachesTheBackend() {
        val core = app.coreComponent
        val account = signIn()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start only records an intent on the host; the next line takes it from the host's shadow,
        // so the activity is built with the trip context inside it.
        ReportProblemActivity.start(host, ProblemContext.Trip("r-7", "berlin"))
        val activity = Robolectric.buildActivity(ReportProblemActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        activity.findViewById<EditText>(R.id.descriptionEditText).setText("The front brake is loose.")
        val photo = File(activity.cacheDir, "brake.jpg").apply {
            outputStream().use { Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // As the camera hands back a captured photo.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ReportProblemFragment
        fragment.onPhotoCaptured(910, Uri.fromFile(photo))
        shadowOf(activity).clickMenuItem(R.id.send)

        // The rider is told the report was sent.
        waitFor { fragment.childFragmentManager.findFragmentByTag("tag_dialog_report_problem_success") }
        val report = account.damageReports.single()
        assertEquals("The front brake is loose.", report["body"].asString)
        assertEquals("r-7", report["rental_id"].asString)
        val key = report["files_s3_object_keys"].asJsonArray.single().asString
        // The stored object's key has more before the report's file key, so the check is endsWith
        // rather than equality; single also fails if any other object was stored.
        assertTrue(backend.state.s3Objects.keys.single().endsWith("/$key"))
    }
}
