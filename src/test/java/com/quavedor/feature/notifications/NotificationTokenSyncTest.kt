package com.quavedor.feature.notifications

import android.os.Looper
import com.google.firebase.iid.FirebaseInstanceId
import com.quavedor.application.StartedAppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push token sync as the app starts it: the device's token is registered at sign-in and removed after sign-out. */
@RunWith(RobolectricTestRunner::class)
class NotificationTokenSyncTest : StartedAppTest() {
    @Test
    fun theDeviceTokenIsRegisteredForTheSignedInUserAndDeletedAfterSignOut() {
        val core = app.coreComponent
        val deviceToken = FirebaseInstanceId.getInstance().getInstanceId().result.getToken()
        val account = signIn()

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
