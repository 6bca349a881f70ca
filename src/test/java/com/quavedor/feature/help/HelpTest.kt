package com.quavedor.feature.help

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavedor.application.StartedAppTest
import com.quavedor.feature.userguide.UserGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import space.electra.R

/** The help centre from the app's start: its links open the user guide and the cities of the backend's configuration. */
@RunWith(RobolectricTestRunner::class)
class HelpTest : StartedAppTest() {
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
}
