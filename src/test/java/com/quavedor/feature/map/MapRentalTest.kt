package com.quavedor.feature.map

import android.Manifest
import android.content.DialogInterface
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import app.rental2.RentalApi
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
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
import java.time.Duration
import space.electra.R

/**
 * The map's jobs from the app's start: each state shows its own controls; select a vehicle on the map, reserve it (with
 * its walking route), start and end the rental (its summary), or be refused ending outside the area; the account
 * warning; the rules button.
 */
@RunWith(RobolectricTestRunner::class)
class MapRentalTest : StartedAppTest() {
    private val reported = mutableSetOf<ConnectivityManager.NetworkCallback>()

    @Test
    fun atTheStartTheMapShowsOnlyTheMenuAndLocateMe() {
        val asked = backend.state.requests.size
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        online { "GET /mobile/v1/configuration" in backend.state.requests.drop(asked) }
        assertEquals(setOf("menuButton", "centerCameraFab"), controlsOnScreen(activity))
    }

    @Test
    fun aRiderReservesRidesAndReturnsAVehicleFromTheMap() {
        val rider = signIn()
        val vehicle = backend.state.addVehicle("1004", 13.4050, 52.5220) // 200 m north of the rider: a walking route leads there
        val activity = openTheMapAtTheRider()
        val map = activity.findViewById<MapView>(R.id.mapView)
        val always = setOf("menuButton", "ridingRulesButton") // locate-me hides while the camera moves, so it is left out below

        // A tap on the vehicle zooms in, the next selects it.
        online {
            map.getMapAsync { it.performClick(LatLng(vehicle.latitude, vehicle.longitude)) }
            activity.findViewById<View>(R.id.selectedVehicleView).findViewById<TextView>(R.id.defaultLicensePlate)?.text?.toString() == "B-EL1004"
        }
        assertEquals(always + "selectedVehicleView", controlsOnScreen(activity) - "centerCameraFab")
        activity.findViewById<View>(R.id.reserveInternalButton).performClick()
        online { confirm() } // the notice of a system the rider has not used yet
        online { vehicle.reservedBy == rider.id && activity.findViewById<TextView>(R.id.reservationTimeLeftTimer).text.endsWith("left") }
        online { walkingRoute(map).size > 2 } // the route from the directions service, drawn to the vehicle
        assertEquals(always + "reservationView" + "startRentalButton", controlsOnScreen(activity) - "centerCameraFab")

        activity.findViewById<View>(R.id.startRentalButton).performClick()
        online { confirm() }
        online { vehicle.rentedBy == rider.id && activity.findViewById<TextView>(R.id.rentalTimer).text.endsWith("minutes") }
        assertEquals(always + "rentalView" + "endRentalButton" + "honkFab", controlsOnScreen(activity) - "centerCameraFab")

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
        val rental = rider.rentals.single()
        assertEquals("B-EL 1004", rental["license_plate"].asString)
        // The summary: its title and message, the price rows and the total.
        val summary = online { activity.findViewById<View>(R.id.afterRentalView).takeIf { it.isShown } }
        val minutes = "${rental["billable_duration"].asInt / 60} min"
        val price = "€${rental["price"].asJsonArray[0].asString}"
        assertEquals(listOf("Rental ended", "Thanks for riding. Here is what your trip cost.", "Billed time", minutes, "Base price", price,
            "Total", price, "Done", "Report problem"), textsOnScreen(summary))
    }

    @Test
    fun endingARentalOutsideTheSystemsAreaShowsTheRefusal() {
        val rider = signIn()
        app.coreComponent.authRetrofit.create(RentalApi::class.java).checkIn("1002", null, null).blockingGet() // begun at the vehicle
        val vehicle = backend.state.vehicles.getValue("1002").apply { latitude = 52.30 } // then ridden out of the system's area
        val activity = openTheMapAtTheRider { app.locationComponent.repository.lastLocation != null && it.findViewById<View>(R.id.endRentalButton).isShown }

        activity.findViewById<View>(R.id.endRentalButton).performClick()
        online { confirm() }
        val refusal = online { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(listOf("Error", "- Park inside the service area.", "OK"), textsOnScreen(refusal.window!!.decorView))
        assertEquals(rider.id, vehicle.rentedBy)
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

    /**
     * Opens the launcher with GPS on and centres the map on the rider until [ready] (by default: the map loads the
     * vehicles of the system under the camera).
     */
    private fun openTheMapAtTheRider(ready: ((MainActivity) -> Boolean)? = null): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.5202; longitude = 13.4050; accuracy = 5f }
        val asked = backend.state.requests.size
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        online {
            gps.simulateLocation(fix.apply { time = System.currentTimeMillis() })
            activity.findViewById<View>(R.id.centerCameraFab).performClick()
            ready?.invoke(activity) ?: ("GET /mobile/v2/vehicles" in backend.state.requests.drop(asked))
        }
        return activity
    }

    /** The points of the walking route drawn on [map]; it is drawn in an animation, which this lets run. */
    private fun walkingRoute(map: MapView): List<Point> {
        var route = emptyList<Point>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        map.getMapAsync { m ->
            route = m.style?.getSourceAs<GeoJsonSource>("map-directions-source")?.features().orEmpty().flatMap { (it.geometry() as? LineString)?.coordinates().orEmpty() }
        }
        shadowOf(Looper.getMainLooper()).idle()
        return route
    }

    /** The map's controls and sheets that are on screen, by id. */
    private fun controlsOnScreen(activity: MainActivity) = listOf(R.id.menuButton, R.id.centerCameraFab, R.id.honkFab,
        R.id.parkingRulesButton, R.id.ridingRulesButton, R.id.scanQrCodeButton, R.id.startRentalButton, R.id.resumeRentalButton,
        R.id.endRentalButton, R.id.qrCheckoutButton, R.id.selectedVehicleView, R.id.hubBottomSheetView, R.id.reservationView,
        R.id.rentalView, R.id.pauseRentalView, R.id.afterRentalView, R.id.policyErrorDismissal)
        .filter { activity.findViewById<View>(it).let { view -> view.isShown && view.getGlobalVisibleRect(Rect()) } }
        .map(activity.resources::getResourceEntryName).toSet()

    private fun confirm() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()

    /** [waitFor] on a device whose network is up: it reports the network to each new callback, Robolectric does not. */
    private fun <T : Any> online(done: () -> T?): T = waitFor {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.networkCallbacks.filter(reported::add).forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        done().takeIf { it != false }
    }
}
