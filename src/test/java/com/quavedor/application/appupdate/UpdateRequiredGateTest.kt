/*
 * Feeds PlayStoreUpdateGate.filterMinAppVersion a one-item Observable of a configuration. Each
 * item is one JSON text parsed both as a JsonObject and as a MinAppVersion. The tests then check
 * whether that item passes and whether an AppUpdateDialog was added to the shown activity. App is
 * passed as both the context and the activity provider, so the gate finds whatever activity the
 * app tracks as shown. With no activity built, a minimum above this build still holds the
 * configuration back.
 */
package com.quavedor.application.appupdate

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.rental.config.MinAppVersion
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quavedor.application.App
import io.reactivex.Observable
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import space.electra.R

@RunWith(RobolectricTestRunner::class)
class UpdateRequiredGateTest {
    private fun configuration(minAppVersion: Int): Pair<JsonObject, MinAppVersion> {
        // For example, configuration(8) yields {"min_app_version":{"android":8}}.
        val json = """{"min_app_version":{"android":$minAppVersion}}"""
        // Parsing the same text twice keeps both halves of the pair in agreement.
        return Gson().fromJson(json, JsonObject::class.java) to Gson().fromJson(json, MinAppVersion::class.java)
    }

    private fun shownActivity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The AppCompat theme must be set before setup runs onCreate, since AppCompatActivity
        // refuses a non-AppCompat theme.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun aMinimumAboveThisBuildShowsTheBlockingDialogOnTheShownScreenAndHoldsTheConfiguration() {
        val app = RuntimeEnvironment.getApplication() as App
        val activity = shownActivity()

        val passed = PlayStoreUpdateGate(app, app).filterMinAppVersion(Observable.just(configuration(8))).test()
        // Runs queued main-thread work so that any dialog transaction is committed before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()

        passed.assertNoValues()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(AppUpdateDialog.tag))
    }

    @Test
    fun aMinimumUpToThisBuildPassesTheConfigurationOn() {
        val app = RuntimeEnvironment.getApplication() as App
        val activity = shownActivity()

        val passed = PlayStoreUpdateGate(app, app).filterMinAppVersion(Observable.just(configuration(7))).test()
        shadowOf(Looper.getMainLooper()).idle()

        passed.assertValueCount(1)
        assertNull(activity.supportFragmentManager.findFragmentByTag(AppUpdateDialog.tag))
    }

    @Test
    fun aMinimumAboveThisBuildWithNoScreenShownHoldsTheConfiguration() {
        val app = RuntimeEnvironment.getApplication() as App

        // No activity is built in this test, so there is no shown screen for a dialog, yet the
        // configuration must still be held back.
        val passed = PlayStoreUpdateGate(app, app).filterMinAppVersion(Observable.just(configuration(8))).test()
        shadowOf(Looper.getMainLooper()).idle()

        passed.assertNoValues()
    }
}
