package app.checkout

import android.os.Looper
import app.config.map.DefaultConfig
import app.config.map.dataFlavorConfig
import app.configuration.ConfigurationApi
import app.configuration.ConfigurationRepository
import app.configuration.MinAppVersionFilter
import app.configuration.VehicleModelRepository
import app.core.signedInCore
import app.di.factories.NetworkModule
import app.injection.ActivityProvider
import app.profile.EmailUpdateApi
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
import com.quavedor.location.LocationPermissionChecker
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

/** The rental jobs as the map's buttons drive them: ActivityController over the app's repositories, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ActivityControllerTest {
    private val backend = Backend.start()
    private val core = signedInCore(backend)
    private val app = RuntimeEnvironment.getApplication()
    private val gson = core.gson
    private val prefs = core.preferences
    private val configuration = ConfigurationRepository(prefs, GsonOptionalSerializer(JsonObject::class.java, gson),
        core.authRetrofit.create(ConfigurationApi::class.java), ConnectivityMonitor(app),
        object : MinAppVersionFilter { override fun filterMinAppVersion(jsonMinV: io.reactivex.Observable<Pair<JsonObject, app.rental.config.MinAppVersion>>) = jsonMinV },
        gson, DefaultConfig.dataFlavorConfig, core.clock)
    private val controller = ActivityController(
        DefaultConfig,
        RentalRepository(core.authRetrofit.create(RentalApi::class.java), ReserveErrorParser(gson), RentalErrorMapper(gson),
            PauseRentalErrorParser(), ResumeRentalErrorParser(), HubErrorMapper(gson), core.analyticsTracker),
        ErrorPresenter(ErrorHandler()),
        core.userSessionStateRepository,
        UserGuideLauncher(app as ActivityProvider),
        ProfileRepository(core.authRetrofit.create(ProfileApi::class.java), ProfileStepErrorParser(gson),
            core.authRetrofit.create(EmailUpdateApi::class.java), EmailUpdateErrorParser(gson), core.analytics, prefs,
            GsonOptionalSerializer(UserProfile::class.java, gson)),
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
        controller.reserve("1001", emptyMap()).blockingAwait()
        val reservation = controller.currentActivity as RentalActivity.ReservationState.ActiveReservation
        assertEquals("1001", reservation.currentReservation.vehicle.id)

        controller.startRentalFromReservation(StartRentalInput(null)).blockingAwait()
        assertEquals("1001", (controller.currentActivity as RentalActivity.RentalPhase.ActiveRental).rental.vehicle.id)

        controller.checkout(Single.just(Optional.None)).blockingAwait()
        assertTrue(controller.currentActivity is RentalActivity.RentalEnded)
    }

    @Test
    fun theCheckInAndCheckOutSoundsPlayAsTheRentalStartsAndEnds() {
        val players = java.util.concurrent.CopyOnWriteArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        SoundEffectPlayer(app, controller)

        controller.reserve("1001", emptyMap()).andThen(controller.startRentalFromReservation(StartRentalInput(null))).blockingAwait()
        controller.checkout(Single.just(Optional.None)).blockingAwait()

        repeat(100) { if (players.size < 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(listOf(R.raw.check_in, R.raw.check_out), players.map { it.sourceResId })
    }

    @Test
    fun pauseAndResumeARental() {
        controller.reserve("1002", emptyMap()).andThen(controller.startRentalFromReservation(StartRentalInput(null))).blockingAwait()

        controller.pause().blockingAwait()
        assertTrue(controller.currentActivity is RentalActivity.RentalPhase.PausedRental)

        controller.resumeRental().blockingAwait()
        assertEquals("1002", (controller.currentActivity as RentalActivity.RentalPhase.ActiveRental).rental.vehicle.id)
    }

    @Test
    fun aRefusedReservationLeavesTheControllerIdle() {
        val error = controller.reserve("no-such-vehicle", emptyMap()).blockingGet()

        assertTrue(error != null)
        assertEquals(RentalActivity.IdleState, controller.currentActivity)
    }
}
