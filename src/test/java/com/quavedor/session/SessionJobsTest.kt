/*
 * Exercises the authenticated Retrofit client of a CoreTestGraph against its in-process backend.
 * Each test stores a token for a new account and makes one profile call. It then inspects the
 * backend's token state, its request log and the graph's sign-out counters. Tokens are planted
 * through tokenRepository.storeToken, so a test controls both the expiry and the refresh token the
 * client will present.
 */
package com.quavedor.session

import android.os.Looper
import app.core.CoreTestGraph
import com.google.gson.JsonObject
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZonedDateTime
import retrofit2.HttpException
import retrofit2.http.GET

/** The bearer token on each call, its refresh, and the forced sign-out, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {
    /**
     * Retrofit turns this into a GET on v1/profile relative to authRetrofit's base URL, which the
     * request log below records as GET /mobile/v1/profile.
     */
    interface ProfileProbe {
        @GET("v1/profile")
        fun profile(): Single<JsonObject>
    }

    private val graph = CoreTestGraph()
    private val state = graph.backend.state
    private val tokens = graph.core.tokenRepository

    /**
     * JUnit builds a new instance for each test, so every test has its own graph; this stops that
     * graph's backend.
     */
    @After
    fun tearDown() = graph.backend.stop()

    /**
     * A non-null refreshToken replaces the issued one, as the refused-refresh test does with
     * revoked, while the access token and owner id stay those the backend issued.
     */
    private fun signIn(expiresAt: ZonedDateTime = ZonedDateTime.now().plusHours(1), refreshToken: String? = null) {
        val issued = state.issueToken(state.addAccount("rider@example.org", "secret123"))
        // blockingAwait makes sure the token is stored before any call is made.
        tokens.storeToken(UserToken(refreshToken ?: issued["refresh_token"].asString, expiresAt,
            issued["access_token"].asString, issued["owner_id"].asString)).blockingAwait()
    }

    private fun profile() = graph.core.authRetrofit.create(ProfileProbe::class.java).profile()

    @Test
    fun callsCarryTheBearerTokenAndA401RefreshesIt() {
        signIn()
        assertEquals("rider@example.org", profile().blockingGet()["email"].asString)

        val before = tokens.accessToken
        // Once the backend stops accepting the current access token, the call should get a 401,
        // refresh and retry, so blockingGet still returns a profile.
        state.expireAccessTokens()
        profile().blockingGet()

        assertNotEquals(before, tokens.accessToken)
        // The new token must be one the backend issued, not merely a different value.
        assertTrue(state.accessTokens.containsKey(tokens.accessToken))
    }

    @Test
    fun anExpiredTokenIsRefreshedBeforeTheCall() {
        signIn(expiresAt = ZonedDateTime.now().minusMinutes(1))
        // Clearing the log leaves only the requests made by the call below.
        state.requests.clear()

        profile().blockingGet()

        // Expired a minute ago, so the refresh goes first: the token POST, then the profile GET,
        // with no failed GET before it.
        assertEquals(listOf("POST /oauth/token", "GET /mobile/v1/profile"), state.requests.toList())
    }

    @Test
    fun aRefusedRefreshSignsTheUserOutAndClearsTheStores() {
        signIn(refreshToken = "revoked")
        state.expireAccessTokens()

        // test().await() waits for the error instead of throwing it; the 401 reaches the caller
        // once the refresh is refused.
        profile().test().await().assertError { it is HttpException && it.code() == 401 }
        // Drains tasks posted to the main looper before the checks read the graph's counters.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one sign-out and one clearing of the stores.
        assertEquals(1, graph.signOuts)
        assertEquals(1, graph.cleared)
        assertNull(tokens.accessToken)
        assertFalse(graph.core.sessionState.isSessionActive())
    }
}
