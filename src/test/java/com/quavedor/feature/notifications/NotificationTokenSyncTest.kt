package com.quavedor.feature.notifications

import android.os.Looper
import com.google.firebase.iid.FirebaseInstanceId
import com.quavedor.application.App
import com.quavedor.session.UserToken
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZonedDateTime
import standin.backend.Backend

/** Push token sync as the app starts it: the device's token is registered at sign-in and removed after sign-out. */
@RunWith(RobolectricTestRunner::class)
class NotificationTokenSyncTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            System.setProperty("app.baseUrl", backend.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty("app.baseUrl")
            backend.stop()
        }
    }

    @Test
    fun theDeviceTokenIsRegisteredForTheSignedInUserAndDeletedAfterSignOut() {
        val core = (RuntimeEnvironment.getApplication() as App).coreComponent
        val deviceToken = FirebaseInstanceId.getInstance().getInstanceId().result.getToken()
        val account = backend.state.addAccount("rider@example.org", "secret123")
        val issued = backend.state.issueToken(account)
        core.tokenRepository.storeToken(UserToken(issued["refresh_token"].asString, ZonedDateTime.now().plusHours(1),
            issued["access_token"].asString, issued["owner_id"].asString)).blockingAwait()

        core.userSessionStateRepository.setUserLoggedIn(true)
        awaitUntil { deviceToken in account.pushTokens }

        core.tokenRepository.clear()
        core.userSessionStateRepository.setUserLoggedIn(false)
        awaitUntil { account.pushTokens.isEmpty() }
    }

    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
