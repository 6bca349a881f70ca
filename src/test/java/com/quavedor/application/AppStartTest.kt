package com.quavedor.application

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest : StartedAppTest() {
    @Test
    fun appBuildsItsGraphAgainstTheConfiguredBackend() {

        assertNotNull(app.androidInjector())
        assertSame(app.distanceUnitComponent, app.appComponent.getDistanceUnitComponent())
        assertSame(app.coreComponent.analytics, app.analytics)
        assertEquals(backend.baseUrl + "/mobile/", app.coreComponent.authRetrofit.baseUrl().toString())
    }
}
