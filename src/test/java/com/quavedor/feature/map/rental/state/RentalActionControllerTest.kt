/*
 * Drives RentalActionController against an in-process Backend over real HTTP. controller() builds
 * a Retrofit VehicleActionApi whose OkHttp client adds the rider's bearer token to every request.
 * It wraps that API in a VehicleActionRepository with its error parser and pairs it with a new
 * RentalActionStore. Each test feeds one tap as Observable.just(Unit) into process, collects the
 * first three states it emits and checks them, and the Backend is stopped after each test.
 */
package com.quavedor.feature.map.rental.state

import app.di.settings.VehicleActionApi
import app.di.settings.VehicleActionErrorParser
import app.di.settings.VehicleActionRepository
import app.rental.config.ModelAction
import com.google.gson.JsonObject
import com.quavedor.feature.map.rental.state.VehicleActionState.RentalActionStatus
import io.reactivex.Observable
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.Backend

/** The honk button's job: a tap sends the vehicle action and the button follows its progress. */
class RentalActionControllerTest {
    private val backend = Backend.start()

    @After
    fun stop() = backend.stop()

    /**
     * baseUrl is a parameter so a test can aim the controller at a server that is not running. The
     * "/mobile/" suffix ends in a slash because Retrofit rejects a base URL that does not.
     */
    private fun controller(token: String, baseUrl: String = backend.baseUrl) = RentalActionController(
        ModelAction.NUDGE,
        VehicleActionRepository(
            Retrofit.Builder()
                .baseUrl("$baseUrl/mobile/")
                .client(OkHttpClient.Builder().addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
                }.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(VehicleActionApi::class.java),
            VehicleActionErrorParser()
        ),
        RentalActionStore()
    )

    /**
     * Creates an account with a rental on vehicle "1001" and returns the access token the backend
     * issues for it; that token becomes the Authorization header.
     */
    private fun riderWithRental(): String {
        val account = backend.state.addAccount("rider@example.com", "secret-pass")
        account.rental = JsonObject().apply { addProperty("vehicle_id", "1001") }
        return backend.state.issueToken(account).get("access_token").asString
    }

    @Test
    fun honkReachesTheRentedVehicle() {
        // take(3) completes the stream after three states, so blockingGet returns instead of
        // waiting on an Observable that need not end.
        val states = controller(riderWithRental()).process(Observable.just(Unit)).take(3).toList().blockingGet()

        assertEquals(listOf(RentalActionStatus.NONE, RentalActionStatus.IN_PROGRESS, RentalActionStatus.SUCCESS), states.map { it.actionState })
        // The backend records the action under the rented vehicle's id, which shows the request
        // reached that vehicle.
        assertEquals(listOf("nudge"), backend.state.vehicles.getValue("1001").actions)
    }

    @Test
    fun unreachableServerShowsTheNetworkError() {
        // The backend is started and stopped at once, so its baseUrl points at a port with nothing
        // listening and the request cannot connect.
        val stopped = Backend.start().also { it.stop() }
        val controller = controller(riderWithRental(), stopped.baseUrl)

        // Only the third state matters here: after the failed request the controller reports a
        // network error and drops back to NONE instead of SUCCESS.
        val failed = controller.process(Observable.just(Unit)).take(3).toList().blockingGet().last()

        assertTrue(failed.networkError)
        assertEquals(RentalActionStatus.NONE, failed.actionState)
    }
}
