package app.checkout

import android.location.Location
import android.os.Looper
import android.os.SystemClock
import app.config.map.DefaultConfig
import app.config.map.dataFlavorConfig
import app.configuration.ConfigurationApi
import app.configuration.ConfigurationRepository
import app.configuration.MinAppVersionFilter
import app.configuration.RemoteVariablesStore
import app.configuration.VehicleModelRepository
import app.core.signedInCore
import app.di.factories.NetworkModule
import app.injection.ActivityProvider
import app.profile.EmailUpdateApi
import app.rental.config.RemoteAppVariables.CheckOutLocationAccuracy
import app.rental.config.RentalSystem
import app.profile.EmailUpdateErrorParser
import app.profile.ProfileApi
import app.profile.ProfileRepository
import app.profile.ProfileStepErrorParser
import app.rental2.CurrentActivityPrefsConverter
import app.rental2.CurrentActivityRepository
import app.rental2.HubErrorMapper
import app.rental2.PauseRentalErrorParser
import app.rental2.RentalApi
import app.rental2.RentalErrorMapper
import app.rental2.RentalRepository
import app.rental2.ReserveErrorParser
import app.rental2.ResumeRentalErrorParser
import com.google.gson.JsonObject
import com.quavedor.appreview.ReviewComponentImpl
import com.quavedor.common.ConnectivityMonitor
import com.quavedor.common.Optional
import com.quavedor.common.error.provider.ErrorHandler
import com.quavedor.common.error.provider.ErrorPresenter
import com.quavedor.common.preferences.GsonOptionalSerializer
import com.quavedor.data.profile.model.UserProfile
import com.quavedor.data.rental.model.RentalIdentifier.VehicleIdentifier
import com.quavedor.feature.map.di.rental.IncentiveZoneSelector
import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedController
import com.quavedor.location.LocationPermissionChecker
import f.c.t0.provider.VehicleDataRetrieveErrorParser
import f.c.t0.provider.VehicleRepository
import f.c.t0.provider.VehiclesApi
import f.c.t0.vehicle.model.VehicleExtendedImpl
import com.quavedor.location.LocationRepository
import com.quavedor.location.gms.LocationSettingsResolver
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import space.electra.R
import standin.backend.Backend
import java.util.concurrent.TimeUnit

/** The rental jobs as the map's buttons drive them: ActivityController over the app's repositories, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ActivityControllerTest {
    private val backend = Backend.start()
    private val core = signedInCore(backend)
    private val app = RuntimeEnvironment.getApplication()
    private val gson = core.gson
    private val prefs = core.preferences
    /**
     * The version filter returns its stream unchanged, so the configuration is used whatever
     * minimum app version it carries.
     */
    private val configuration = ConfigurationRepository(prefs, GsonOptionalSerializer(JsonObject::class.java, gson),
        core.authRetrofit.create(ConfigurationApi::class.java), ConnectivityMonitor(app),
        object : MinAppVersionFilter { override fun filterMinAppVersion(jsonMinV: io.reactivex.Observable<Pair<JsonObject, app.rental.config.MinAppVersion>>) = jsonMinV },
        gson, DefaultConfig.dataFlavorConfig, core.clock)
    private val profiles = ProfileRepository(core.authRetrofit.create(ProfileApi::class.java), ProfileStepErrorParser(gson),
        core.authRetrofit.create(EmailUpdateApi::class.java), EmailUpdateErrorParser(gson), core.analytics, prefs,
        GsonOptionalSerializer(UserProfile::class.java, gson))
    /**
     * The same instance goes to the controller and is called directly by tests that act without
     * the controller.
     */
    private val rentals = RentalRepository(core.authRetrofit.create(RentalApi::class.java), ReserveErrorParser(gson), RentalErrorMapper(gson),
        PauseRentalErrorParser(), ResumeRentalErrorParser(), HubErrorMapper(gson), core.analyticsTracker)
    /**
     * Collaborators are built here, not mocked; app is cast to ActivityProvider, so the test
     * application must implement it.
     */
    private val controller = ActivityController(
        DefaultConfig,
        rentals,
        ErrorPresenter(ErrorHandler()),
        core.userSessionStateRepository,
        UserGuideLauncher(app as ActivityProvider),
        profiles,
        core.analytics,
        CurrentActivityRepository(prefs, CurrentActivityPrefsConverter(gson)),
        VehicleModelRepository(configuration, prefs, NetworkModule().provideIntegerSetSerializer(gson), DefaultConfig.dataFlavorConfig),
        LocationRepository(LocationPermissionChecker(app), LocationSettingsResolver(app)),
        ActivityTransitionTracker(DefaultConfig),
        ConnectivityMonitor(app),
        ReviewComponentImpl.builder().createReviewer(app, app as ActivityProvider).getReviewer(),
        configuration,
    )

    @After
    fun stop() = backend.stop()

    @Test
    fun reserveStartAndEndARental() {
        // blockingAwait rethrows an error, so a failed reservation fails the test here.
        controller.reserve("1001", emptyMap()).blockingAwait()
        // The cast fails the test if the controller is in any other state.
        val reservation = controller.currentActivity as RentalActivity.ReservationState.ActiveReservation
        assertEquals("1001", reservation.currentReservation.vehicle.id)

        controller.startRentalFromReservation(StartRentalInput(null)).blockingAwait()
        assertEquals("1001", (controller.currentActivity as RentalActivity.RentalPhase.ActiveRental).rental.vehicle.id)

        // Checks out with Optional.None as the incentive input, so no zone is sent.
        controller.checkout(Single.just(Optional.None)).blockingAwait()
        assertTrue(controller.currentActivity is RentalActivity.RentalEnded)
    }

    @Test
    fun cancelAReservation() {
        controller.reserve("1003", emptyMap()).blockingAwait()

        // Changes the state in both places, which the two checks below cover.
        controller.cancelReservation().blockingAwait()

        assertEquals(RentalActivity.IdleState, controller.currentActivity)
        assertEquals(null, backend.state.accounts.values.single().reservation)
    }

    @Test
    fun refreshPicksUpARentalStartedElsewhere() {
        // The rental is started through the repository only, so the controller has not seen it.
        rentals.checkIn(VehicleIdentifier("1003")).blockingGet()

        // refresh returns nothing to wait on, so the result is read from activityObservable below.
        controller.refresh()

        // Waits for the first ActiveRental; if none comes within 5 seconds, blockingFirst throws
        // and the test fails.
        val rental = controller.activityObservable.filter { it is RentalActivity.RentalPhase.ActiveRental }.timeout(5, TimeUnit.SECONDS).blockingFirst()
        assertEquals("1003", (rental as RentalActivity.RentalPhase.ActiveRental).rental.vehicle.id)
    }

    @Test
    fun aRentalEndedInAnIncentiveZoneChecksOutToTheZone() {
        // Gives vehicle 1001 a zone with id 7 whose polygon spans longitude 13.40 to 13.41 and
        // latitude 52.51 to 52.53, with its centroid at the middle, 13.405 and 52.52.
        backend.state.vehicles.getValue("1001").incentiveZones.add(JsonObject().apply {
            addProperty("id", 7)
            add("centroid", backend.state.point(13.405, 52.52))
            addProperty("polygon", "{\"type\":\"Polygon\",\"coordinates\":[[[13.40,52.51],[13.41,52.51],[13.41,52.53],[13.40,52.53],[13.40,52.51]]]}")
        })
        // One repository is shared by the zone selector and the checkout location provider, so the
        // fix posted below reaches both.
        val location = LocationRepository(LocationPermissionChecker(app), LocationSettingsResolver(app))
        val zones = RentalViewModelFactory.newInstance(
            IncentiveZoneSelector(VehicleSelectedController(VehicleRepository(core.authRetrofit.create(VehiclesApi::class.java),
                VehicleDataRetrieveErrorParser()), core.userSessionStateRepository, controller), location, DefaultConfig.incentiveZoneSetup),
            null, null, { RentalVehicleSource(controller) }, CheckoutLocationProvider(ElapsedTimer(), location,
                RemoteVariablesStore(null, DefaultConfig.locationAccuracySetup.run {
                    // The accuracy values come from the default config's location setup, in the
                    // order CheckOutLocationAccuracy takes them.
                    CheckOutLocationAccuracy(freshnessThreshold, desiredAccuracyTimeout, desiredAccuracy, fallbackAccuracy) }, configuration)), null)
        // The rental must be running on 1001, the vehicle that has the zone.
        controller.reserve("1001", emptyMap()).andThen(controller.startRentalFromReservation(StartRentalInput(null))).blockingAwait()
        // The fix lies inside the polygon, since 13.40 < 13.405 < 13.41 and 52.51 < 52.52 < 52.53.
        // Its accuracy is 10, and it is stamped with the current elapsed time.
        location.postLocation(Location("gps").apply {
            longitude = 13.405; latitude = 52.52; accuracy = 10f; elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() })

        // The incentive result is passed as the Single that checkout subscribes to, in place of
        // Optional.None.
        controller.checkout(zones.getIncentiveResult()).blockingAwait()

        assertEquals(7, backend.state.accounts.values.single().lastCheckout!!["incentive_zone_id"].asInt)
    }

    @Test
    fun directCheckInOfTheSelectedVehicle() {
        val berlin = gson.fromJson(backend.state.configuration.getAsJsonArray("systems")[0], RentalSystem::class.java)
        val vehicle = VehicleRepository(core.authRetrofit.create(VehiclesApi::class.java), VehicleDataRetrieveErrorParser()).getVehicle("1002").blockingGet()
        // No reservation comes first: the check-in below uses only this selected system and
        // vehicle.
        controller.selectVehicle(berlin, VehicleExtendedImpl(vehicle, null, null))

        controller.checkIn(StartRentalInput(null)).blockingAwait()

        assertEquals("1002", (controller.currentActivity as RentalActivity.RentalPhase.ActiveRental).rental.vehicle.id)
    }

    @Test
    fun theCheckInAndCheckOutSoundsPlayAsTheRentalStartsAndEnds() {
        // A copy-on-write list, so the loop below can read it while players are being added.
        val players = java.util.concurrent.CopyOnWriteArrayList<ShadowMediaPlayer>()
        // Gives every source a 100 ms duration and no preparation delay, because Robolectric's
        // shadow player needs media info for each source.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        // Records each player as it is created, in creation order.
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        // Built only for its reaction to the controller; the test keeps no reference to it.
        SoundEffectPlayer(app, controller)

        controller.reserve("1001", emptyMap()).andThen(controller.startRentalFromReservation(StartRentalInput(null))).blockingAwait()
        controller.checkout(Single.just(Optional.None)).blockingAwait()

        // Each round idles the main looper and sleeps 20 ms until two players exist, for at most
        // 100 rounds, about 2 seconds.
        repeat(100) { if (players.size < 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // The order is checked too: the check-in sound comes first, then the check-out sound.
        assertEquals(listOf(R.raw.check_in, R.raw.check_out), players.map { it.sourceResId })
    }

    @Test
    fun pauseAndResumeARental() {
        controller.reserve("1002", emptyMap()).andThen(controller.startRentalFromReservation(StartRentalInput(null))).blockingAwait()

        controller.pause().blockingAwait()
        // The pause must leave the rental in PausedRental before the resume.
        assertTrue(controller.currentActivity is RentalActivity.RentalPhase.PausedRental)

        controller.resumeRental().blockingAwait()
        // The resumed rental must be the same vehicle, 1002.
        assertEquals("1002", (controller.currentActivity as RentalActivity.RentalPhase.ActiveRental).rental.vehicle.id)
    }

    @Test
    fun aReservationRefusedForOneMadeElsewhereTakesOnThatReservation() {
        // Reserves 1001 through the repository, so the server holds a reservation that the
        // controller does not know of.
        rentals.reserve("1001", emptyMap()).blockingGet()

        // The server refuses this reservation for 1002, yet the Completable still completes,
        // because blockingAwait does not throw.
        controller.reserve("1002", emptyMap()).blockingAwait()

        // The controller ends up showing the server's reservation for 1001.
        assertEquals("1001", (controller.currentActivity as RentalActivity.ReservationState.ActiveReservation).currentReservation.vehicle.id)
    }

    @Test
    fun aCancelThatCannotReachTheServerRestoresTheReservation() {
        controller.reserve("1001", emptyMap()).blockingAwait()
        // Kept so the state after the failed cancel can be compared with it.
        val reservation = controller.currentActivity
        backend.stop()

        // Completable.blockingGet returns the error instead of throwing, and null on completion,
        // so a non-null value means the cancel failed.
        assertTrue(controller.cancelReservation().blockingGet() != null)
        // The controller must go back to exactly the reservation it had before the cancel.
        assertEquals(reservation, controller.currentActivity)
    }

    @Test
    fun aRefusedReservationLeavesTheControllerIdle() {
        val error = controller.reserve("no-such-vehicle", emptyMap()).blockingGet()

        assertTrue(error != null)
        // A refused reservation must not leave any reservation state behind in the controller.
        assertEquals(RentalActivity.IdleState, controller.currentActivity)
    }
}
