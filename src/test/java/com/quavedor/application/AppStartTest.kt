/*
 * Checks the App that Robolectric creates against the Backend. The test checks that the injector
 * exists, that shared components are the same instances, and that authRetrofit points at the
 * backend's /mobile/ path. A second test signs in, starts the launcher activity and waits until
 * the backend has recorded both startup requests.
 */
package com.quavedor.application

import com.quavedor.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import space.electra.R

@RunWith(RobolectricTestRunner::class)
class AppStartTest : StartedAppTest() {
    @Test
    fun appBuildsItsGraphAgainstTheConfiguredBackend() {
        assertNotNull(app.androidInjector())
        // assertSame requires one shared instance, not two equal ones.
        assertSame(app.distanceUnitComponent, app.appComponent.getDistanceUnitComponent())
        assertSame(app.coreComponent.analytics, app.analytics)
        // baseUrl() keeps the trailing slash, so the expected value must end in "/mobile/".
        assertEquals(backend.baseUrl + "/mobile/", app.coreComponent.authRetrofit.baseUrl().toString())
    }

    @Test
    fun theLauncherOpensTheMapWithTheRidersActivityAndTheConfiguration() {
        signIn()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()

        assertNotNull(activity.findViewById(R.id.mapView))
        assertNotNull(activity.findViewById(R.id.startRentalButton))
        // This returns null until both request lines are recorded, so waitFor keeps idling the
        // main looper until then or until its time limit.
        waitFor { backend.state.requests.takeIf { "GET /mobile/v1/current_activity" in it && "GET /mobile/v1/configuration" in it } }
    }
}
