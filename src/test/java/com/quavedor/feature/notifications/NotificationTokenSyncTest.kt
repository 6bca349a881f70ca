package com.quavedor.feature.notifications

import app.core.CoreTestGraph
import app.pushtoken.api.PushTokenApi
import app.pushtoken.api.PushTokenSyncRepository
import com.quavedor.session.UserToken
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.ZonedDateTime

/** Push token sync against the backend stand-in: registered while signed in, removed after sign-out. */
@RunWith(RobolectricTestRunner::class)
class NotificationTokenSyncTest {
    private val graph = CoreTestGraph()
    private val state = graph.backend.state

    @After
    fun tearDown() = graph.backend.stop()

    @Test
    fun aNewTokenIsRegisteredForTheSignedInUserAndDeletedAfterSignOut() {
        val account = state.addAccount("rider@example.org", "secret123")
        val issued = state.issueToken(account)
        graph.core.tokenRepository.storeToken(UserToken(issued["refresh_token"].asString, ZonedDateTime.now().plusHours(1),
            issued["access_token"].asString, issued["owner_id"].asString)).blockingAwait()
        val session = graph.core.userSessionStateRepository
        session.setUserLoggedIn(true)
        val controller = NotificationTokenSyncController(graph.core.authRetrofit.create(PushTokenApi::class.java),
            PushTokenSyncRepository(graph.core.preferences), session, CurrentFirebaseTokenProvider())

        controller.emitTokenChange("device-token-1")
        awaitUntil { "device-token-1" in account.pushTokens }

        graph.core.tokenRepository.clear()
        session.setUserLoggedIn(false)
        awaitUntil { account.pushTokens.isEmpty() }
    }

    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
