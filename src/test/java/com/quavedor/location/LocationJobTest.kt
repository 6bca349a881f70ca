/*
 * Grants fine-location permission and enables the GPS provider. It then adds a LocationFragment to
 * a Host activity that records every location it is handed. The test checks that the app's
 * location repository starts empty, asks the fragment to start, and simulates one GPS fix. It then
 * checks that the fix reached both the repository and the host.
 */
package com.quavedor.location

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.quavedor.application.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationJobTest {
    /**
     * Implements LocationUpdateListener so the fragment has a listener to report to; null
     * locations are recorded too, so the check below filters them out.
     */
    class Host : FragmentActivity(), LocationUpdateListener {
        val received = mutableListOf<Location?>()
        override fun onLocationChanged(location: Location?) { received += location }
    }

    @Test
    fun aFixReachesTheHostAndTheAppsLocationRepository() {
        val app = RuntimeEnvironment.getApplication() as App
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = LocationFragment.newInstance(true)
        host.supportFragmentManager.beginTransaction().add(fragment, "location").commitNow()
        assertNull(app.locationComponent.repository.lastLocation)

        fragment.checkAndRequestLocation()
        // The main looper is idled before the fix and again after it, so the request's queued work
        // runs first and the fix's delivery second.
        shadowOf(Looper.getMainLooper()).idle()
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.52; longitude = 13.405; time = System.currentTimeMillis() }
        shadowOf(manager).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(fragment.isLocationActive())
        assertEquals(52.52, app.locationComponent.repository.lastLocation!!.latitude, 1e-6)
        assertEquals(13.405, host.received.filterNotNull().last().longitude, 1e-6)
    }
}
