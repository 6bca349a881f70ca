/*
 * Uses the core component of a CoreTestGraph, with no running app. reserve signs a rider in once
 * by issuing a token on backend.state and storing it. It then posts through the authorized
 * Retrofit using the probe interface. The tests check two things: the caller gets the reservation
 * itself after a request to a transactions path, and a transaction ending in an error fails the
 * Single.
 */
package com.quavedor.interceptors.transaction

import app.core.CoreTestGraph
import com.google.gson.JsonObject
import com.quavedor.errorhandling.QuavedorApiError
import com.quavedor.session.UserToken
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.ZonedDateTime
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** A vehicle command answered with a transaction is polled until the transaction's result is there. */
@RunWith(RobolectricTestRunner::class)
class TransactionPollingTest {
    /**
     * Declares the one call the tests need, a form-encoded POST with a vehicle_id field, for the
     * core component's Retrofit to create.
     */
    interface ReservationProbe {
        @FormUrlEncoded
        @POST("v1/reservation")
        fun reserve(@Field("vehicle_id") vehicleId: String): Single<JsonObject>
    }

    private val graph = CoreTestGraph()
    private val state = graph.backend.state

    @After
    fun tearDown() = graph.backend.stop()

    private fun reserve(vehicleId: String): Single<JsonObject> {
        // A token is stored only when none is held, so a second reserve in the same test reuses
        // the first sign-in.
        if (graph.core.tokenRepository.accessToken == null) {
            val issued = state.issueToken(state.addAccount("rider@example.org", "secret123"))
            graph.core.tokenRepository.storeToken(UserToken(issued["refresh_token"].asString, ZonedDateTime.now().plusHours(1),
                issued["access_token"].asString, issued["owner_id"].asString)).blockingAwait()
        }
        return graph.core.authRetrofit.create(ReservationProbe::class.java).reserve(vehicleId)
    }

    @Test
    fun theTransactionIsPolledUntilItsResultArrives() {
        val reservation = reserve("1001").blockingGet()

        assertEquals("1001", reservation["vehicle"].asJsonObject["id"].asString)
        assertTrue(state.requests.any { it.startsWith("GET /mobile/v1/transactions/") })
    }

    @Test
    fun aTransactionThatEndsInAnErrorFailsTheCallWithItsApiError() {
        reserve("1001").blockingGet()

        // After the first reservation, the second one's transaction ends in an error, which
        // reaches the caller as QuavedorApiError.InvalidAction.
        reserve("1002").test().await().assertError { it is QuavedorApiError.InvalidAction }
    }
}
