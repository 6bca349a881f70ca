package com.quavedor.feature.help

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavedor.feature.userguide.UserGuideActivity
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

/** The help centre from the app's start: its links open the user guide and the cities of the backend's configuration. */
@RunWith(RobolectricTestRunner::class)
class HelpTest {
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

    private val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()

    @Test
    fun howItWorksOpensTheUserGuide() {
        activity.findViewById<TextView>(R.id.howItWorksText).performClick()

        assertEquals(UserGuideActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun otherCitiesListsTheSystemsOfTheConfiguration() {
        activity.findViewById<TextView>(R.id.otherCitiesText).performClick()

        val rows = waitFor { activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        assertEquals(1, rows.adapter!!.itemCount)
    }

    // The configuration repository collapses refresh requests into one fetch per 10 s window.
    private fun <T : Any> waitFor(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }
}
