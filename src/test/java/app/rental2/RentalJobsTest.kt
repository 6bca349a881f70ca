/*
 * Builds RentalRepository from the signed-in core's authRetrofit, with error parsers and mappers
 * sharing the core's Gson. It then drives reservations, check-ins, pauses and check-outs with
 * blocking calls. Results are checked three ways: through the returned values, through
 * getCurrentActivity, and through the Backend's recorded state. Each test starts with a fresh
 * Backend and rider. A check-in with a VehicleIdentifier starts a rental with no reservation,
 * while a plain checkIn starts the reserved vehicle.
 */
package app.rental2

import app.core.CoreComponent
import app.core.signedInCore
import app.di.settings.VehicleActionApi
import app.di.settings.VehicleActionErrorParser
import app.di.settings.VehicleActionRepository
import app.rental.config.ModelAction
import com.quavedor.data.rental.model.ActivityStatus
import com.quavedor.data.rental.model.RentalIdentifier.VehicleIdentifier
import com.quavedor.data.rental.model.RentalState
import com.quavedor.data.rental.model.RentalTarget.HubTarget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.Backend

/** Reserve, check in, pause, end a rental and send vehicle actions through the app's repositories, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RentalJobsTest {
    private val backend = Backend.start()
    private val state = backend.state
    /**
     * signedInCore adds exactly one account and stores its token, so the
     * state.accounts.values.single() call in endRentalInAHub finds that rider.
     */
    private val core: CoreComponent = signedInCore(backend)
    private val rentals = core.gson.let { gson ->
        RentalRepository(core.authRetrofit.create(RentalApi::class.java), ReserveErrorParser(gson), RentalErrorMapper(gson),
            PauseRentalErrorParser(), ResumeRentalErrorParser(), HubErrorMapper(gson), core.analyticsTracker)
    }

    @After
    fun stop() = backend.stop()

    /**
     * Asks the backend for the rider's current RentalState and blocks until it answers.
     */
    private fun activity() = rentals.getCurrentActivity().blockingGet()

    @Test
    fun reserveAndCancel() {
        assertEquals("1001", rentals.reserve("1001", emptyMap()).blockingGet().vehicle.id)
        assertEquals("1001", (activity() as RentalState.Reservation).status.vehicle.id)

        // Once the reservation is cancelled, the current activity must read back as Idle.
        rentals.cancelReservation().blockingAwait()

        assertEquals(RentalState.Idle, activity())
    }

    @Test
    fun aReservationStartsOnCheckInAndAnotherVehicleByDirectCheckIn() {
        rentals.reserve("1001", emptyMap()).blockingGet()
        assertEquals("1001", rentals.checkIn().blockingGet().vehicle.id)
        // Ends the first rental, with no target and no extras, so the rider holds no rental before
        // the direct check-in.
        rentals.checkout(null, emptyList()).blockingGet()

        val direct = rentals.checkIn(VehicleIdentifier("1002")).blockingGet()

        assertEquals("1002", direct.vehicle.id)
        assertEquals(ActivityStatus.ACTIVE, (activity() as RentalState.Rental).status.state)
    }

    @Test
    fun pauseAndResume() {
        rentals.checkIn(VehicleIdentifier("1001")).blockingGet()

        // Both the returned status and the state read back from the backend must show the pause.
        assertEquals(ActivityStatus.PAUSED, rentals.pauseRental(emptyList()).blockingGet().state)
        assertEquals(ActivityStatus.PAUSED, (activity() as RentalState.Rental).status.state)
        assertEquals(ActivityStatus.ACTIVE, rentals.resumeRental().blockingGet().state)
    }

    @Test
    fun endRentalInAHub() {
        rentals.checkIn(VehicleIdentifier("1001")).blockingGet()

        // HubTarget(1) sends hub id 1, which the backend records as lastCheckout["hub_id"].
        val price = rentals.checkout(HubTarget(1), emptyList()).blockingGet()

        // billableDuration is nullable, so a missing duration fails as null against 60.
        assertEquals(60L, price.billableDuration?.seconds)
        assertEquals(1L, state.accounts.values.single().lastCheckout!!["hub_id"].asLong)
        assertEquals(RentalState.Idle, activity())
    }

    @Test
    fun honkReachesTheRentedVehicleAndFailsWithoutARental() {
        val actions = VehicleActionRepository(core.authRetrofit.create(VehicleActionApi::class.java), VehicleActionErrorParser())
        // With no rental, the nudge must fail. assertError { true } accepts any error type, and
        // await() first waits for the call to end.
        actions.performAction(ModelAction.NUDGE).test().await().assertError { true }

        rentals.checkIn(VehicleIdentifier("1001")).blockingGet()
        actions.performAction(ModelAction.NUDGE).blockingAwait()

        // The backend records each action on the vehicle by name, and NUDGE arrives as "nudge".
        assertTrue(state.vehicles.getValue("1001").actions.contains("nudge"))
    }
}
