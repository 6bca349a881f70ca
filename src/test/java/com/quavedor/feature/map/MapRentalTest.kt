package com.quavedor.feature.map

import android.Manifest
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.quavedor.application.StartedAppTest
import com.quavedor.common.view.CountdownButton
import com.quavedor.feature.main.MainActivity
import com.quavedor.feature.userguide.UserGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import space.electra.R

/** The map's jobs from the app's start: select a vehicle on the map, reserve it, start and end the rental; the account warning; the rules button. */
@RunWith(RobolectricTestRunner::class)
class MapRentalTest : StartedAppTest() {
    private val reported = mutableSetOf<ConnectivityManager.NetworkCallback>()

    @Test
    fun aRiderReservesRidesAndReturnsAVehicleFromTheMap() {
        val rider = signIn()
        val vehicle = backend.state.vehicles.getValue("1001")
        val activity = openTheMapAtTheRider()
        val map = activity.findViewById<MapView>(R.id.mapView)

        // A tap on the vehicle zooms in, the next selects it.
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

        // A second tap on honk while the first command runs sends no second command.
        val honk = online { activity.findViewById<View>(R.id.honkFab).takeIf { it.isShown } }
        honk.findViewById<View>(R.id.fab).performClick()
        online { !honk.isEnabled }
        honk.findViewById<View>(R.id.fab).performClick()
        online { honk.isEnabled }
        assertEquals(listOf("nudge"), vehicle.actions)

        activity.findViewById<View>(R.id.endRentalButton).performClick()
        online { confirm() }
        online { rider.rentals.isNotEmpty() && vehicle.rentedBy == null }
        assertEquals("B-EL 1001", rider.rentals.single()["license_plate"].asString)
    }

    @Test
    fun anAccountWarningOnTheMapResendsTheEmailConfirmation() {
        val rider = signIn().apply { profile.addProperty("user_condition", "email_confirmation_required") }
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()

        val resend = online {
            activity.window.decorView.findViewById<CountdownButton>(R.id.action_button)
                ?.takeIf { it.isShown && it.text.toString().equals("Resend email", ignoreCase = true) }
        }
        assertEquals("Email confirmation required", activity.window.decorView.findViewById<TextView>(R.id.error_title).text.toString())
        resend.performClick()
        online { rider.emailConfirmationsSent == 1 && !resend.isEnabled }
    }

    @Test
    fun theRidingRulesButtonOpensTheSystemsRules() {
        signIn()
        val activity = openTheMapAtTheRider()

        val rules = online { activity.findViewById<View>(R.id.ridingRulesButton).takeIf { it.isShown } }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.parkingRulesButton).visibility) // the flavour tags no parking rules
        rules.performClick()
        val guide = Robolectric.buildActivity(UserGuideActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals(6, guide.findViewById<ViewPager>(R.id.viewPager).adapter!!.count) // the images tagged onboarding_1..6
        assertEquals(View.GONE, guide.findViewById<View>(R.id.registerButton).visibility)
    }

    /** Opens the launcher with GPS on and centres the map on the rider: the map loads the vehicles of the system under the camera. */
    private fun openTheMapAtTheRider(): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.5202; longitude = 13.4050; accuracy = 5f }
        val asked = backend.state.requests.size
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        online {
            gps.simulateLocation(fix.apply { time = System.currentTimeMillis() })
            activity.findViewById<View>(R.id.centerCameraFab).performClick()
            "GET /mobile/v2/vehicles" in backend.state.requests.drop(asked)
        }
        return activity
    }

    private fun confirm() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()

    /** [waitFor] on a device whose network is up: it reports the network to each new callback, Robolectric does not. */
    private fun <T : Any> online(done: () -> T?): T = waitFor {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.networkCallbacks.filter(reported::add).forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        done().takeIf { it != false }
    }
}
