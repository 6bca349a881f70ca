package com.quavedor.feature.map

import android.Manifest
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.quavedor.application.StartedAppTest
import com.quavedor.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import space.electra.R

/** The map's rental jobs from the app's start: select a vehicle on the map, reserve it, start and end the rental. */
@RunWith(RobolectricTestRunner::class)
class MapRentalTest : StartedAppTest() {
    private val reported = mutableSetOf<ConnectivityManager.NetworkCallback>()

    @Test
    fun aRiderReservesRidesAndReturnsAVehicleFromTheMap() {
        val rider = signIn()
        val vehicle = backend.state.vehicles.getValue("1001")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.5202; longitude = 13.4050; accuracy = 5f }
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val map = activity.findViewById<MapView>(R.id.mapView)

        // Centred on the rider, the map loads the vehicles of the system under the camera; a tap zooms in, the next selects.
        online {
            gps.simulateLocation(fix.apply { time = System.currentTimeMillis() })
            activity.findViewById<View>(R.id.centerCameraFab).performClick()
            "GET /mobile/v2/vehicles" in backend.state.requests
        }
        online {
            map.getMapAsync { it.performClick(LatLng(vehicle.latitude, vehicle.longitude)) }
            activity.findViewById<View>(R.id.selectedVehicleView).findViewById<TextView>(R.id.defaultLicensePlate)?.text?.toString() == "B-EL1001"
        }
        activity.findViewById<View>(R.id.reserveInternalButton).performClick()
        online { confirm() } // the notice of a system the rider has not used yet
        online { vehicle.reservedBy == rider.id && activity.findViewById<TextView>(R.id.reservationTimeLeftTimer).text.endsWith("left") }

        activity.findViewById<View>(R.id.startRentalButton).performClick()
        online { confirm() }
        online { vehicle.rentedBy == rider.id && activity.findViewById<TextView>(R.id.rentalTimer).text.endsWith("minutes") }

        activity.findViewById<View>(R.id.endRentalButton).performClick()
        online { confirm() }
        online { rider.rentals.isNotEmpty() && vehicle.rentedBy == null }
        assertEquals("B-EL 1001", rider.rentals.single()["license_plate"].asString)
    }

    private fun confirm() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()

    /** [waitFor] on a device whose network is up: it reports the network to each new callback, Robolectric does not. */
    private fun online(done: () -> Any?) = waitFor {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.networkCallbacks.filter(reported::add).forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        done().takeIf { it == true }
    }
}
