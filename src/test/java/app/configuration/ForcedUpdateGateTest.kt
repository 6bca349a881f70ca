/*
 * Fetches the configuration through a hand-built repository and checks that the update gate lets
 * it through only when the backend's min_app_version.android allows this build. Each test edits
 * that value in the Backend's configuration and then calls fetchedConfiguration. That helper swaps
 * the computation scheduler for a TestScheduler, subscribes, moves time on by the 10 s fetch
 * window and idles the main looper. The test then reads what the repository emitted, and whether
 * the gate added an AppUpdateDialog to the bare activity that serves as both the current and the
 * base screen.
 */
package app.configuration

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.config.FlavorConfig
import app.config.FlavorSettings
import app.core.signedInCore
import app.injection.ActivityProvider
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.JsonObject
import com.quavedor.application.appupdate.AppUpdateDialog
import com.quavedor.application.appupdate.PlayStoreUpdateGate
import com.quavedor.common.ConnectivityMonitor
import com.quavedor.common.preferences.GsonOptionalSerializer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import standin.backend.Backend
import java.util.concurrent.TimeUnit

/** The configuration fetched from the backend stand-in passes the forced-update gate only when this build is new enough. */
@RunWith(RobolectricTestRunner::class)
class ForcedUpdateGateTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own Backend, signed-in
     * core and activity.
     */
    private val backend = Backend.start()
    private val core = signedInCore(backend)
    /**
     * Time on this scheduler moves only when advanceTimeBy is called.
     */
    private val time = TestScheduler()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun stop() {
        // Resetting the plugins stops the TestScheduler from leaking into later tests in the same
        // JVM.
        RxJavaPlugins.reset()
        backend.stop()
    }

    /** Fetches the configuration as the app's repository does and returns what it hands on. */
    private fun fetchedConfiguration(): List<Any> {
        // Installed before the repository is built and subscribed, so its timed steps run on
        // `time`.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        // Both methods return the one activity, so a dialog the gate shows lands in the fragment
        // manager that updateDialog reads.
        val screens = object : ActivityProvider {
            override fun getCurrentActivity(): Activity = activity
            override fun getBaseActivity(): Activity = activity
        }
        val flavor = object : FlavorConfig {
            override val isEnabled = true
            override val timeZone: Duration = Duration.ofHours(1)
            override val region = ""
            override val settings: FlavorSettings? = null
        }
        // The configuration API is created from the signed-in core's authRetrofit and is wired
        // with the same Gson the core uses.
        val repository = ApiRepositoryProvider.newInstance(
            RxSharedPreferences.create(activity.getSharedPreferences("configuration", 0)),
            GsonOptionalSerializer(JsonObject::class.java, core.gson), core.authRetrofit.create(ConfigurationApi::class.java),
            ConnectivityMonitor(activity), PlayStoreUpdateGate(activity, screens), core.gson, flavor, Clock.systemUTC())
        // The subscription must exist before time is advanced, or the fetch that fires would have
        // no observer.
        val seen = repository.configuration.test()
        time.advanceTimeBy(10, TimeUnit.SECONDS)
        // The HTTP call finishes on another thread, so this waits up to 3000 ms of real time for
        // one value. When the gate holds the configuration back, the wait runs out without
        // throwing and the list stays empty.
        seen.awaitCount(1, {}, 3000)
        // Runs main-thread work, such as the dialog's fragment transaction, before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle()
        return seen.values()
    }

    private fun updateDialog() = activity.supportFragmentManager.findFragmentByTag(AppUpdateDialog.tag)

    @Test
    fun aMinimumAboveThisBuildShowsTheUpdateDialogAndHoldsTheConfigurationBack() {
        // addProperty replaces the existing "android" entry under min_app_version.
        backend.state.configuration.getAsJsonObject("min_app_version").addProperty("android", 8)

        // With the configuration held back, nothing reaches the subscriber at all.
        assertEquals(emptyList<Any>(), fetchedConfiguration())
        assertNotNull(updateDialog())
    }

    @Test
    fun aMinimumThisBuildMeetsPassesTheConfiguration() {
        backend.state.configuration.getAsJsonObject("min_app_version").addProperty("android", 7)

        assertEquals(1, fetchedConfiguration().size)
        assertNull(updateDialog())
    }
}
