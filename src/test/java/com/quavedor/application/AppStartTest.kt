package com.quavedor.application

import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.backend.Backend

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        private lateinit var backend: Backend

        // Before Robolectric creates the Application, so that App reads the stand-in's address.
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
    fun appBuildsItsGraphAgainstTheConfiguredBackend() {
        val app = RuntimeEnvironment.getApplication() as App

        assertNotNull(app.androidInjector())
        assertSame(app.distanceUnitComponent, app.appComponent.getDistanceUnitComponent())
        assertSame(app.coreComponent.analytics, app.analytics)
        assertEquals(backend.baseUrl + "/mobile/", app.coreComponent.authRetrofit.baseUrl().toString())
    }
}
